// Stand-in for the maker's portrait cut-out server: does the cut-out here, on this machine.
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import lib.api.callback.IResultListener;

public class HumanApi {

    /**
     * Reads the picture, takes the commonest colour of its border as the background and makes the
     * pixels near it that touch the border transparent. The result reaches the listener on the main
     * thread: the cut-out, or failure when the picture can't be read or nothing is left.
     */
    public void hmBodySegBmp(final LifecycleOwner owner, final Uri uri, final IResultListener<Bitmap> listener) {
        new Thread() {
            @Override
            public void run() {
                Bitmap source = null, cutout = null;
                try (InputStream in = ((Context) owner).getContentResolver().openInputStream(uri)) {
                    source = BitmapFactory.decodeStream(in);
                    cutout = cut(source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = cutout;
                final String msg = result != null ? "" : source == null ? "unreadable image" : "no portrait";
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result != null, msg, result);
                    }
                });
            }
        }.start();
    }

    static Bitmap cut(Bitmap source) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth(), height = out.getHeight(), count = width * height;
        int[] pixels = new int[count], stack = new int[count];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        // The background: the commonest border colour, each channel counted in steps of 16.
        Map<Integer, Integer> seen = new HashMap<>();
        int background = 0, most = 0, size = 0;
        for (int i = 0; i < count; i++) {
            if (!onBorder(i, width, count)) continue;
            int key = pixels[i] & 0xF0F0F0, times = seen.merge(key, 1, Integer::sum);
            if (times > most) {
                most = times;
                background = key | 0x080808;
            }
        }
        // Flood fill from the border through the pixels near the background.
        for (int i = 0; i < count; i++) {
            if (onBorder(i, width, count) && near(pixels[i], background)) {
                pixels[i] = 0;
                stack[size++] = i;
            }
        }
        while (size > 0) {
            int i = stack[--size], x = i % width;
            for (int next : new int[]{x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, i - width, i + width}) {
                if (next >= 0 && next < count && near(pixels[next], background)) {
                    pixels[next] = 0;
                    stack[size++] = next;
                }
            }
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        for (int pixel : pixels) {
            if (pixel >>> 24 != 0) return out;
        }
        return null;
    }

    private static boolean onBorder(int i, int width, int count) {
        return i < width || i >= count - width || (i + 1) % width < 2;
    }

    /** An opaque pixel whose channels differ from the colour's by 96 at most, added up. */
    private static boolean near(int pixel, int color) {
        int difference = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            difference += Math.abs((pixel >> shift & 255) - (color >> shift & 255));
        }
        return pixel >>> 24 != 0 && difference <= 96;
    }
}
