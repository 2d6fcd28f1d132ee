// Stand-in for CameraView's CameraException: a camera failure; the device's camera is not rebuilt.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    public CameraException(String message) { super(message); }
}
