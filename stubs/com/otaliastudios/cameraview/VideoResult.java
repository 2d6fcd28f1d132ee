// Stand-in for CameraView's VideoResult: the clip file; the device's camera is not rebuilt.
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {
    private final File file;

    VideoResult(File file) { this.file = file; }
    public File getFile() { return file; }
}
