// Stand-in for the maker's editing view: one ImageView, moved by a one-finger drag.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TransformFrameView extends FrameLayout {
    private final ImageView img;
    private float lx, ly;

    public TransformFrameView(Context c) {
        this(c, null);
    }

    public TransformFrameView(Context c, AttributeSet a) {
        super(c, a);
        img = new ImageView(c);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(img, new LayoutParams(-1, -1));
    }

    public ImageView getTfImgView() {
        return img;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            img.setTranslationX(img.getTranslationX() + e.getX() - lx);
            img.setTranslationY(img.getTranslationY() + e.getY() - ly);
        }
        lx = e.getX();
        ly = e.getY();
        return true;
    }
}
