// Stand-in for the jigsaw library's PuzzleView: draws a layout's areas, filled with pictures or grey.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each layout area clipped to its shape, with its picture scaled to cover the area's
 * bounding box, or grey when it has none; unlike the library's PuzzleView, it handles no touches,
 * so pieces can't be dragged, zoomed or swapped.
 */
public class PuzzleView extends View {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout layout;
    private List<Bitmap> pieces = new ArrayList<>();

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        layout = puzzleLayout;
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        pieces = bitmaps == null ? new ArrayList<Bitmap>() : new ArrayList<>(bitmaps);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (layout == null) {
            return;
        }
        RectF box = new RectF();
        for (int i = 0; i < layout.getAreaCount(); i++) {
            Path area = layout.getArea(i, getWidth(), getHeight());
            Bitmap b = i < pieces.size() ? pieces.get(i) : null;
            canvas.save();
            canvas.clipPath(area);
            if (b != null && !b.isRecycled() && b.getWidth() > 0 && b.getHeight() > 0) {
                float[] c = layout.corners(i);
                box.set(c[0] * getWidth(), c[1] * getHeight(), c[0] * getWidth(), c[1] * getHeight());
                for (int k = 2; k < 8; k += 2) {
                    box.union(c[k] * getWidth(), c[k + 1] * getHeight());
                }
                float s = Math.max(box.width() / b.getWidth(), box.height() / b.getHeight());
                float w = b.getWidth() * s / 2;
                float h = b.getHeight() * s / 2;
                RectF dst = new RectF(box.centerX() - w, box.centerY() - h,
                        box.centerX() + w, box.centerY() + h);
                canvas.drawBitmap(b, null, dst, bitmapPaint);
            } else {
                canvas.drawColor(0xFFCFD8DC);
            }
            canvas.restore();
            canvas.drawPath(area, linePaint);
        }
    }
}
