/*
 * Draws a fixed palette of twelve colours as equal-width swatches across the view and reports the
 * colour under a touch to a Listener. Both drawing and touch handling recompute the swatch width
 * from the current view width, so they agree on where each colour lies. The margin set from
 * outside only shrinks the drawn rectangles, not the touch areas.
 */
package com.telvofen.pictext.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour swatches of equal width; touching or dragging over one reports its colour.
 */
public final class PaletteBarCustomView extends View {

    private static final int[] COLORS = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63, 0xFF795548};

    private final Paint paint = new Paint();

    private int colorMarginPx;

    private Listener listener;

    public interface Listener {
        void onColorSelected(int color);
    }

    public PaletteBarCustomView(Context context) {
        this(context, null);
    }

    public PaletteBarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorMarginPx(int colorMarginPx) {
        this.colorMarginPx = colorMarginPx;
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private float swatchWidth() {
        return (float) getWidth() / COLORS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = swatchWidth();
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            // Each swatch covers i*width to (i+1)*width and is inset by the margin on all four
            // sides. For example, a 600px view gives 50px swatches, and with a margin of 4, swatch
            // 2 is drawn from x=104 to x=146.
            canvas.drawRect(i * width + colorMarginPx, colorMarginPx, (i + 1) * width - colorMarginPx, getHeight() - colorMarginPx, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is zero, so no swatch can be picked and the event is left
        // unconsumed.
        if (getWidth() == 0) {
            return false;
        }
        // Clamping keeps drags past either edge on the end swatches. With 50px swatches, x=-20
        // maps to index 0, and x=600 gives 12, which clamps to 11.
        int index = Math.max(0, Math.min(COLORS.length - 1, (int) (event.getX() / swatchWidth())));
        if (listener != null) {
            listener.onColorSelected(COLORS[index]);
        }
        // Every event is consumed, including the first down, so move events keep arriving and a
        // drag reports each swatch it passes.
        return true;
    }
}
