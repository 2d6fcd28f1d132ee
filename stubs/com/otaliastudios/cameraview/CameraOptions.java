// Stand-in for CameraView's CameraOptions: empty options; the device's camera is not rebuilt.
package com.otaliastudios.cameraview;

public class CameraOptions { }
