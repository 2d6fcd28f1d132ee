// Stand-in for the ffmpeg video editor: only copies the video; the draws are kept, not burned in.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;
import java.io.*;

public class EpEditor {
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(final EpVideo video, final OutputOption output, final OnEditorListener l) {
        new Thread() {
            public void run() {
                float p = -1;
                try (InputStream in = new FileInputStream(video.getVideoPath());
                     OutputStream out = new FileOutputStream(output.outPath)) {
                    long total = Math.max(1, in.available()), done = 0;
                    byte[] buf = new byte[8192];
                    for (int r; (r = in.read(buf)) > 0; ) {
                        out.write(buf, 0, r);
                        done += r;
                        post(l, Math.min(1f, (float) done / total));
                    }
                    p = 2;
                } catch (Exception e) {
                }
                post(l, p);
            }
        }.start();
    }

    private static void post(final OnEditorListener l, final float p) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (p > 1) l.onSuccess();
                else if (p < 0) l.onFailure();
                else l.onProgress(p);
            }
        });
    }
}
