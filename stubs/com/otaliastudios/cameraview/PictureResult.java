// Stand-in for CameraView's PictureResult: a generated frame; the device's camera is not rebuilt.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.*;
import com.otaliastudios.cameraview.size.Size;

public class PictureResult {
    private final Bitmap frame;

    PictureResult(Bitmap frame) { this.frame = frame; }
    public Size getSize() { return new Size(frame.getWidth(), frame.getHeight()); }

    /** Scales down to fit, keeping the aspect ratio. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        int w = frame.getWidth(), h = frame.getHeight();
        float k = Math.min(1f, Math.min(maxWidth / (float) w, maxHeight / (float) h));
        Bitmap out = k >= 1f ? frame : Bitmap.createScaledBitmap(frame,
                Math.max(1, Math.round(w * k)), Math.max(1, Math.round(h * k)), true);
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(out));
    }
}
