// Stand-in for the EpMedia video editor, a renderer that is not rebuilt: it copies the video to the
// output; the pictures to draw are kept but not burned in.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Copies on a background thread; progress, success and failure reach the listener on the main thread. */
    public static void exec(final EpVideo video, final OutputOption output, final OnEditorListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new FileInputStream(video.getVideoPath());
                     OutputStream out = new FileOutputStream(output.outPath)) {
                    long total = Math.max(1, in.available()), done = 0;
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        final float progress = Math.min(1f, (float) done / total);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                } catch (IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure();
                        }
                    });
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                });
            }
        }.start();
    }
}
