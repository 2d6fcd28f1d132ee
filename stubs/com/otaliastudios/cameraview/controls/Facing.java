// Stand-in for CameraView's Facing: lens side; the device's camera is not rebuilt.
package com.otaliastudios.cameraview.controls;

public enum Facing { BACK, FRONT }
