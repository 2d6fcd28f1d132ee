// Stand-in for the maker's portrait cut-out server: does the cut-out here, on this machine.
package stark.common.apis;

import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import androidx.lifecycle.LifecycleOwner;
import java.io.InputStream;
import java.util.HashMap;
import lib.api.callback.IResultListener;

public class HumanApi {
    public void hmBodySegBmp(final LifecycleOwner owner, final Uri uri, final IResultListener<Bitmap> l) {
        new Thread() {
            public void run() {
                Bitmap b = null, src = null;
                try (InputStream in = ((Context) owner).getContentResolver().openInputStream(uri)) {
                    src = BitmapFactory.decodeStream(in);
                    b = cut(src);
                } catch (Exception e) {
                }
                final Bitmap r = b;
                final String m = r != null ? "" : src == null ? "unreadable image" : "no portrait";
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        l.onResult(r != null, m, r);
                    }
                });
            }
        }.start();
    }

    static Bitmap cut(Bitmap src) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight(), n = w * h, bg = 0, top = 0, s = 0;
        int[] p = new int[n], st = new int[n];
        out.getPixels(p, 0, w, 0, 0, w, h);
        HashMap<Integer, Integer> cnt = new HashMap<>();
        for (int i = 0; i < n; i++) {
            if (!edge(i, w, n)) continue;
            int k = p[i] & 0xF0F0F0, v = cnt.merge(k, 1, Integer::sum);
            if (v > top) {
                top = v;
                bg = k | 0x080808;
            }
        }
        for (int i = 0; i < n; i++) {
            if (edge(i, w, n) && near(p[i], bg)) {
                p[i] = 0;
                st[s++] = i;
            }
        }
        while (s > 0) {
            int i = st[--s], x = i % w;
            for (int j : new int[] {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w}) {
                if (j >= 0 && j < n && near(p[j], bg)) {
                    p[j] = 0;
                    st[s++] = j;
                }
            }
        }
        out.setPixels(p, 0, w, 0, 0, w, h);
        for (int c : p) {
            if (c >>> 24 != 0) return out;
        }
        return null;
    }

    static boolean edge(int i, int w, int n) {
        return i < w || i >= n - w || (i + 1) % w < 2;
    }

    static boolean near(int a, int b) {
        int d = 0;
        for (int k = 0; k < 24; k += 8) d += Math.abs((a >> k & 255) - (b >> k & 255));
        return a >>> 24 != 0 && d <= 96;
    }
}
