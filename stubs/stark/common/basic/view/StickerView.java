// Stand-in for the maker's sticker view: one draggable bitmap, optionally framed.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StickerView extends View {
    private final Paint frame = new Paint();
    private final RectF box = new RectF();
    private Bitmap bmp;
    private boolean help = true;
    private float lx, ly;

    public StickerView(Context c) {
        this(c, null);
    }

    public StickerView(Context c, AttributeSet a) {
        super(c, a);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
        frame.setColor(0xFF1E88E5);
    }

    public void setBitmap(Bitmap b) {
        bmp = b;
        if (b != null) place();
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        help = show;
        invalidate();
    }

    private void place() {
        int w = getWidth(), h = getHeight(), bw = bmp.getWidth(), bh = bmp.getHeight();
        if (w > 0 && h > 0) box.set(0, h - (float) w * bh / bw, w, h);
        else box.set(0, 0, bw, bh);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        if (bmp != null && ow == 0) place();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int act = e.getActionMasked();
        if (bmp == null || act == MotionEvent.ACTION_DOWN && !box.contains(e.getX(), e.getY())) return false;
        if (act == MotionEvent.ACTION_MOVE) {
            box.offset(e.getX() - lx, e.getY() - ly);
            invalidate();
        }
        lx = e.getX();
        ly = e.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bmp == null) return;
        c.drawBitmap(bmp, null, box, null);
        if (help) c.drawRect(box, frame);
    }
}
