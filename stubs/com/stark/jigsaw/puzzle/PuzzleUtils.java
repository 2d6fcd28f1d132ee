// Stand-in for the jigsaw library's PuzzleUtils: builds the layouts offered for a picture count.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    private PuzzleUtils() {
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int type = 0; type < 2; type++) {
            for (int t = 0; t < PuzzleLayout.themeCount(count); t++) {
                list.add(getPuzzleLayout(type, count, t));
            }
        }
        return list;
    }

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        if (type == 0) {
            return new NumberSlantLayout(count, theme);
        }
        return new NumberStraightLayout(count, theme);
    }
}
