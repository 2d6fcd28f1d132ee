// Stand-in for CameraView's Mode: capture mode; the device's camera is not rebuilt.
package com.otaliastudios.cameraview.controls;

public enum Mode { PICTURE, VIDEO }
