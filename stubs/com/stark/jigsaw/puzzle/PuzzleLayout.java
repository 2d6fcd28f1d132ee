// Stand-in for the jigsaw library's PuzzleLayout: N areas on a unit square, in rows, maybe slanted.
package com.stark.jigsaw.puzzle;

import android.graphics.Path;

public abstract class PuzzleLayout {
    private final int[] rows;
    private final boolean slant;

    protected PuzzleLayout(int count, int theme, boolean slant) {
        int n = Math.max(1, count);
        int tc = themeCount(n);
        int rb = Math.min(3, Math.max(1, Math.round((float) Math.sqrt(n))));
        int r = (rb - 1 + ((theme % tc) + tc) % tc) % tc + 1;
        rows = new int[r];
        for (int i = 0; i < r; i++) {
            rows[i] = n / r + (i >= r - n % r ? 1 : 0);
        }
        this.slant = slant;
    }

    static int themeCount(int count) {
        return Math.min(Math.max(1, count), 3);
    }

    int getAreaCount() {
        int n = 0;
        for (int m : rows) {
            n += m;
        }
        return n;
    }

    // Corners of an area on the unit square: top-left, top-right, bottom-right, bottom-left.
    float[] corners(int index) {
        int r = 0;
        while (index >= rows[r]) {
            index -= rows[r++];
        }
        float[] c = new float[8];
        for (int k = 0; k < 4; k++) {
            int right = k == 1 || k == 2 ? 1 : 0;
            int bottom = k >= 2 ? 1 : 0;
            float x = divider(index + right, rows[r], bottom == 0);
            c[2 * k] = x;
            c[2 * k + 1] = boundary(r + bottom, x);
        }
        return c;
    }

    private float divider(int j, int m, boolean top) {
        float x = (float) j / m;
        if (!slant || j == 0 || j == m) {
            return x;
        }
        return top ? x + 0.1f / m : x - 0.1f / m;
    }

    private float boundary(int i, float x) {
        float y = (float) i / rows.length;
        if (!slant || i == 0 || i == rows.length) {
            return y;
        }
        return y + 0.06f * (1 - 2 * x);
    }

    Path getArea(int index, float width, float height) {
        float[] c = corners(index);
        Path p = new Path();
        p.moveTo(c[0] * width, c[1] * height);
        for (int k = 2; k < 8; k += 2) {
            p.lineTo(c[k] * width, c[k + 1] * height);
        }
        p.close();
        return p;
    }
}
