// Stand-in for CameraView's BitmapCallback: gets a bitmap; the device's camera is not rebuilt.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
