package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker library's StickerView (not served): a FrameLayout that draws its stickers
 * over its children, selects the top sticker under a touch, drags it (kept on the view when
 * constrained), pinch-zooms it, runs the selected sticker's corner icons, and renders to a bitmap.
 */
public class StickerView extends FrameLayout {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private boolean constrained;
    private int mode = NONE;
    private float downX, downY, downDistance;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2f);
    }

    public StickerView addSticker(Sticker sticker) {
        float scale = Math.min(1f, Math.min(getWidth() / 2f / Math.max(1, sticker.getWidth()), getHeight() / 2f / Math.max(1, sticker.getHeight())));
        if (getWidth() == 0 || getHeight() == 0) {
            scale = 1f;
        }
        // When the view is not laid out yet, the library posts the add until after layout; this
        // stub adds the sticker at once, at scale 1, centred on a zero-size view.
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    /** Puts sticker in the selected sticker's place, with its position and flip. */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null || sticker == null) {
            return false;
        }
        if (sticker != handlingSticker) {
            sticker.getMatrix().set(handlingSticker.getMatrix());
            sticker.setFlippedHorizontally(handlingSticker.isFlippedHorizontally());
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        Sticker removed = handlingSticker;
        if (removed == null || !stickers.remove(removed)) {
            return false;
        }
        handlingSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
        invalidate();
        return true;
    }

    /**
     * The library's flipCurrentSticker takes a direction and can also flip vertically; this stub
     * only mirrors horizontally.
     */
    public void flipCurrentSticker() {
        if (handlingSticker != null) {
            handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerFlipped(handlingSticker);
            }
            invalidate();
        }
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
        return this;
    }

    /** The view with its stickers, without the selection frame and icons. */
    public Bitmap createBitmap() {
        // The library's createBitmap clears the selection before drawing; this stub keeps the
        // selected sticker and only leaves its frame and icons out of the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        super.dispatchDraw(canvas);
        drawStickers(canvas);
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawStickers(canvas);
        if (handlingSticker != null && !locked) {
            float[] c = handlingSticker.getMappedCorners();
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7], c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas, c[2 * icon.getGravity()], c[2 * icon.getGravity() + 1], borderPaint);
            }
        }
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            if (sticker.isFlippedHorizontally()) {
                canvas.scale(-1f, 1f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            }
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null) {
                    mode = ICON;
                    return true;
                }
                handlingSticker = findSticker(downX, downY);
                invalidate();
                if (handlingSticker == null) {
                    mode = NONE;
                    return false;
                }
                mode = DRAG;
                downMatrix.set(handlingSticker.getMatrix());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    downDistance = distance(event);
                    downMatrix.set(handlingSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        keepOnView(handlingSticker);
                    }
                    invalidate();
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && downDistance > 0) {
                    float scale = distance(event) / downDistance;
                    handlingSticker.getMatrix().set(downMatrix);
                    // The library also rotates the sticker by the change in the angle between the
                    // two fingers; this stub only scales it.
                    handlingSticker.getMatrix().postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private void onTouchUp(MotionEvent event) {
        if (mode == ICON && currentIcon != null && findIcon(event.getX(), event.getY()) == currentIcon) {
            currentIcon.onActionUp(this, event);
        } else if (mode == DRAG && onStickerOperationListener != null) {
            boolean moved = Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
            if (moved) {
                onStickerOperationListener.onStickerDragFinished(handlingSticker);
                return;
            }
            onStickerOperationListener.onStickerClicked(handlingSticker);
            if (event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
            }
            lastClickTime = event.getEventTime();
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] c = handlingSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            float dx = x - c[2 * icon.getGravity()];
            float dy = y - c[2 * icon.getGravity() + 1];
            if (dx * dx + dy * dy <= BitmapStickerIcon.RADIUS * BitmapStickerIcon.RADIUS) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Moves the sticker back so that its centre stays on the view. */
    private void keepOnView(Sticker sticker) {
        float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.getMatrix().mapPoints(center);
        float dx = Math.max(0, -center[0]) - Math.max(0, center[0] - getWidth());
        float dy = Math.max(0, -center[1]) - Math.max(0, center[1] - getHeight());
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
