/*
 * Draws text, laid out at the width of a box drawable (an empty 240 by 80 dp GradientDrawable when
 * none is given) and centred in the box's height. Setters that change the layout's inputs drop the
 * cached StaticLayout, and draw rebuilds it. resizeText steps the size down by 2 from 64 dp until
 * the text fits or the size is 8 or less.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.xiaopo.flying.sticker.Sticker;

/**
 * Stand-in for the sticker library's text sticker (not served): text laid out in the box of its
 * drawable (a transparent box when none is given), in its own paint, shrunk by resizeText until it
 * fits the box.
 */
public class TextDrawableItem extends Sticker {
    private final float maxTextSize;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextDrawableItem(Context context, Drawable drawable) {
        float density = context.getResources().getDisplayMetrics().density;
        maxTextSize = 64f * density;
        textPaint.setTextSize(maxTextSize);
        if (drawable == null) {
            GradientDrawable box = new GradientDrawable();
            box.setSize((int) (240 * density), (int) (80 * density));
            drawable = box;
        }
        setDrawable(drawable);
    }

    public void setText(String text) {
        this.text = text;
        layout = null;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        layout = null;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextDrawableItem setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        layout = null;
        return this;
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    /** Shrinks the text from its largest size until its lines fit the box's height. */
    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        while (size > 8f && buildLayout().getHeight() > getHeight()) {
            size -= 2f;
            textPaint.setTextSize(size);
        }
    }

    private StaticLayout buildLayout() {
        layout = new StaticLayout(text == null ? "" : text, textPaint, getWidth(), alignment, 1f, 0f, false);
        return layout;
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
        StaticLayout lines = layout != null ? layout : buildLayout();
        canvas.save();
        canvas.translate(0, (getHeight() - lines.getHeight()) / 2f);
        lines.draw(canvas);
        canvas.restore();
    }
}
