package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * Stand-in for the sticker library's icon (not served): a round button drawn at one corner of the
 * selected sticker (gravity 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom) that runs its
 * event when a touch ends on it.
 */
public class BitmapStickerIcon implements StickerIconEvent {
    static final float RADIUS = 30f;
    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    int getGravity() {
        return gravity;
    }

    void draw(Canvas canvas, float x, float y, Paint paint) {
        canvas.drawCircle(x, y, RADIUS, paint);
        if (drawable != null) {
            drawable.setBounds((int) (x - RADIUS / 2), (int) (y - RADIUS / 2), (int) (x + RADIUS / 2), (int) (y + RADIUS / 2));
            drawable.draw(canvas);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
