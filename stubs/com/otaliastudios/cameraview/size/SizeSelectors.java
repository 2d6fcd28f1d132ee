// Stand-in for CameraView's SizeSelectors: size filters; the device's camera is not rebuilt.
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectors {
    public interface Filter { boolean accepts(Size size); }

    public static SizeSelector withFilter(Filter f) {
        return src -> {
            List<Size> out = new ArrayList<>();
            for (Size s : src) if (f.accepts(s)) out.add(s);
            return out;
        };
    }

    public static SizeSelector maxArea(int area) {
        return withFilter(s -> s.getWidth() * s.getHeight() <= area);
    }

    public static SizeSelector and(SizeSelector... selectors) {
        return src -> {
            for (SizeSelector s : selectors) src = s.select(src);
            return src;
        };
    }
}
