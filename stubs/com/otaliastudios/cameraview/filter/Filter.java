// Stand-in for CameraView's Filter: a colour matrix; the device's camera is not rebuilt.
package com.otaliastudios.cameraview.filter;

import android.graphics.ColorMatrix;

public class Filter {
    private final ColorMatrix matrix;

    public Filter(ColorMatrix matrix) { this.matrix = matrix; }
    public ColorMatrix getMatrix() { return matrix; }
}
