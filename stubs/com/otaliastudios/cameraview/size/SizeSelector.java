// Stand-in for CameraView's SizeSelector: picks sizes; the device's camera is not rebuilt.
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {
    List<Size> select(List<Size> source);
}
