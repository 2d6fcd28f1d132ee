// Stand-in for the jigsaw library's NumberStraightLayout: straight layout for a picture count and theme.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int count, int theme) {
        super(count, theme, false);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
