// Stand-in for CameraView's CameraView: fake grey preview; the device's camera is not rebuilt.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;
import com.otaliastudios.cameraview.controls.*;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.size.*;
import java.io.*;
import java.util.*;

public class CameraView extends FrameLayout {
    private static final List<Size> SIZES = Arrays.asList(new Size(480, 640),
            new Size(720, 1280), new Size(1080, 1920), new Size(1440, 2560));
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Mode mode = Mode.PICTURE;
    private Facing facing = Facing.BACK;
    private SizeSelector selector;
    private Filter filter;
    private boolean picture;
    private File video;

    public CameraView(Context context) { this(context, null); }
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    private interface Call { void on(CameraListener l); }
    private void each(Call c) {
        main.post(() -> { for (CameraListener l : listeners) c.on(l); });
    }

    public void setLifecycleOwner(LifecycleOwner owner) { each(l -> l.onCameraOpened(new CameraOptions())); }
    public void setMode(Mode m) { mode = m; }
    public Mode getMode() { return mode; }
    public void setFacing(Facing f) { facing = f; }
    public Facing getFacing() { return facing; }
    public void setPictureSize(SizeSelector s) { selector = s; }
    public void setFilter(Filter f) { filter = f; }
    public Filter getFilter() { return filter; }
    public void addCameraListener(CameraListener l) { listeners.add(l); }
    public boolean isTakingPicture() { return picture; }
    public boolean isTakingVideo() { return video != null; }

    /** Light frame, dark centred ellipse, through the filter if set. */
    public void takePicture() {
        picture = true;
        List<Size> got = selector == null ? null : selector.select(new ArrayList<>(SIZES));
        Size s = got == null || got.isEmpty() ? SIZES.get(3) : got.get(0);
        int w = s.getWidth(), h = s.getHeight();
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(frame);
        Paint p = new Paint();
        if (filter != null) p.setColorFilter(new ColorMatrixColorFilter(filter.getMatrix()));
        p.setColor(0xFFDDE3EA);
        c.drawPaint(p);
        p.setColor(0xFF2B3440);
        c.drawOval(new RectF(w / 4f, h / 5f, w * .75f, h * .8f), p);
        main.post(() -> picture = false);
        each(l -> l.onPictureTaken(new PictureResult(frame)));
    }

    public void takeVideo(File file) {
        video = file;
        for (CameraListener l : listeners) l.onVideoRecordingStart();
    }

    /** Writes a placeholder clip. */
    public void stopVideo() {
        File f = video;
        if (f == null) return;
        video = null;
        try (OutputStream out = new FileOutputStream(f)) {
            out.write("stand-in clip".getBytes());
        } catch (IOException e) {
            each(l -> l.onCameraError(new CameraException(e.getMessage())));
            return;
        }
        each(l -> {
            l.onVideoRecordingEnd();
            l.onVideoTaken(new VideoResult(f));
        });
    }
}
