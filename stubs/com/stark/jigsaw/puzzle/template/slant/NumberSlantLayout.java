// Stand-in for the jigsaw library's NumberSlantLayout: slanted layout for a picture count and theme.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {
    private final int theme;

    public NumberSlantLayout(int count, int theme) {
        super(count, theme, true);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
