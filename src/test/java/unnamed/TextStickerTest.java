/*
 * Builds text stickers directly on a 400 by 300 sticker view with native graphics. It checks where
 * each alignment places the text and that the style's colour, alpha and flags reach the sticker's
 * paint. textSticker sets the style and then calls applyTextStyle and resizeText. columnsOf scans
 * the view's bitmap for the horizontal extent of a colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;

import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {
    private StickerView stickerView;

    @Before
    public void setUp() {
        stickerView = new StickerView(RuntimeEnvironment.getApplication());
        // Measured and laid out at exactly 400 by 300, so the view has a size to place stickers in
        // and to draw into.
        stickerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        stickerView.layout(0, 0, 400, 300);
    }

    private TextStyleView textSticker(String text, int color, Layout.Alignment alignment) {
        TextStyleView sticker = new TextStyleView(RuntimeEnvironment.getApplication(), null);
        sticker.getTextStyle().setText(text);
        sticker.getTextStyle().setColor(color);
        sticker.getTextStyle().setAlignment(alignment);
        // The style is applied to the sticker before the text is resized, and every test builds
        // its stickers in this order.
        sticker.applyTextStyle();
        sticker.resizeText();
        return sticker;
    }

    /** The leftmost and rightmost x of the pixels in the given colour, or {-1, -1}. */
    private int[] columnsOf(int color) {
        Bitmap bitmap = stickerView.createBitmap();
        int left = -1, right = -1;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // Only nearly opaque pixels within 60 of the colour on every channel count, so
                // faint anti-aliased edges are skipped.
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(color)) < 60
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 60 && Math.abs(Color.green(p) - Color.green(color)) < 60) {
                    // Columns are scanned left to right, so the first match fixes left and each
                    // later match moves right.
                    left = left < 0 ? x : left;
                    right = x;
                }
            }
        }
        return new int[]{left, right};
    }

    @Test
    public void textStickerIsDrawnIntoTheBitmapAtItsAlignment() {
        stickerView.addSticker(textSticker("I", Color.RED, Layout.Alignment.ALIGN_NORMAL));
        int[] left = columnsOf(Color.RED);
        // The 240 x 80 box is scaled to 200 wide and centred: x 100 to 300.
        assertTrue(left[0] >= 100 && left[1] < 200);

        // Calling setUp again gives a new, empty sticker view for the second alignment.
        setUp();
        stickerView.addSticker(textSticker("I", Color.RED, Layout.Alignment.ALIGN_OPPOSITE));
        int[] right = columnsOf(Color.RED);
        // Opposite alignment keeps the red in the right half of the 100 to 300 box.
        assertTrue(right[0] > 200 && right[1] <= 300);
    }

    @Test
    public void textStyleReachesThePaint() throws Exception {
        TextStyleView sticker = textSticker("AB", Color.GREEN, Layout.Alignment.ALIGN_CENTER);
        // Alpha 100 on pure green must give argb(100, 0, 255, 0) on the paint.
        sticker.getTextStyle().setAlpha(100);
        sticker.getTextStyle().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        sticker.applyTextStyle();
        // The paint is a private field of TextDrawableItem, so it is read from the sticker by
        // reflection.
        Field field = TextDrawableItem.class.getDeclaredField("textPaint");
        field.setAccessible(true);
        TextPaint paint = (TextPaint) field.get(sticker);
        assertEquals(Color.argb(100, 0, 255, 0), paint.getColor());
        assertTrue(BitFlagUtils.hasFlag(paint.getFlags(), Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));

        // Setting only strike-through must clear underline, so the style's flags replace the old
        // ones while anti-aliasing stays set.
        sticker.getTextStyle().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        sticker.applyTextStyle();
        assertFalse(BitFlagUtils.hasFlag(paint.getFlags(), Paint.UNDERLINE_TEXT_FLAG));
        assertTrue(BitFlagUtils.hasFlag(paint.getFlags(), Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
    }
}
