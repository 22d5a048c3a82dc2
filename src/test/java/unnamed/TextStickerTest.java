package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {
    private final List<String> events = new ArrayList<>();
    private StickerView stickerView;

    @Before
    public void setUp() {
        stickerView = new StickerView(RuntimeEnvironment.getApplication());
        stickerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        stickerView.layout(0, 0, 400, 300);
        stickerView.setOnStickerOperationListener((StickerView.OnStickerOperationListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{StickerView.OnStickerOperationListener.class},
                (proxy, method, args) -> events.add(method.getName() + ":" + ((TextStyleView) args[0]).getText())));
    }

    private TextStyleView textSticker(String text, int color, Layout.Alignment alignment) {
        TextStyleView sticker = new TextStyleView(RuntimeEnvironment.getApplication(), null);
        sticker.getTextStyle().setText(text);
        sticker.getTextStyle().setColor(color);
        sticker.getTextStyle().setAlignment(alignment);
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
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(color)) < 60
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 60 && Math.abs(Color.green(p) - Color.green(color)) < 60) {
                    left = left < 0 ? x : left;
                    right = x;
                }
            }
        }
        return new int[]{left, right};
    }

    private void touch(float x, float y, float toX, float toY) {
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void textStickerIsDrawnIntoTheBitmapAtItsAlignment() {
        stickerView.addSticker(textSticker("I", Color.RED, Layout.Alignment.ALIGN_NORMAL));
        int[] left = columnsOf(Color.RED);
        // The 240 x 80 box is scaled to 200 wide and centred: x 100 to 300.
        assertTrue(left[0] >= 100 && left[1] < 200);

        setUp();
        stickerView.addSticker(textSticker("I", Color.RED, Layout.Alignment.ALIGN_OPPOSITE));
        int[] right = columnsOf(Color.RED);
        assertTrue(right[0] > 200 && right[1] <= 300);
    }

    @Test
    public void touchSelectsAndDragMovesTheStickerOnTheView() {
        TextStyleView sticker = textSticker("AB", Color.RED, Layout.Alignment.ALIGN_CENTER);
        stickerView.addSticker(sticker);
        float[] start = corners(sticker);

        touch(200, 150, 200, 150);
        touch(200, 150, 250, 170);
        float[] moved = corners(sticker);
        assertEquals(start[0] + 50, moved[0], 0.01);
        assertEquals(start[1] + 20, moved[1], 0.01);
        assertEquals(Arrays.asList("onStickerAdded:AB", "onStickerClicked:AB", "onStickerDragFinished:AB"), events);

        // Constrained: the sticker's centre stays on the view.
        stickerView.setConstrained(true);
        touch(250, 170, 2000, 170);
        assertEquals(400 - (moved[2] - moved[0]) / 2, corners(sticker)[0], 0.01);

        // A touch beside every sticker selects none, so the icons of the last one no longer act.
        stickerView.setIcons(Arrays.asList(icon(new DeleteIconEvent(), 0)));
        touch(10, 10, 10, 10);
        float[] c = corners(sticker);
        touch(c[0], c[1], c[0], c[1]);
        assertFalse(events.contains("onStickerDeleted:AB"));
    }

    @Test
    public void replaceDrawsTheNewStickerInTheOldOnesPlace() {
        TextStyleView first = textSticker("AB", Color.RED, Layout.Alignment.ALIGN_CENTER);
        stickerView.addSticker(first);
        touch(200, 150, 230, 160);
        TextStyleView second = textSticker("CD", Color.BLUE, Layout.Alignment.ALIGN_CENTER);

        assertTrue(stickerView.replace(second));
        assertArrayEquals(corners(first), corners(second), 0.01f);
        assertEquals(-1, columnsOf(Color.RED)[0]);
        assertTrue(columnsOf(Color.BLUE)[0] > 100);
        StickerViewUtilsKt.invalidateHandlingSticker(stickerView);
        assertFalse(stickerView.replace(first));
    }

    @Test
    public void textStyleReachesThePaint() throws Exception {
        TextStyleView sticker = textSticker("AB", Color.GREEN, Layout.Alignment.ALIGN_CENTER);
        sticker.getTextStyle().setAlpha(100);
        sticker.getTextStyle().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        sticker.applyTextStyle();
        Field field = TextDrawableItem.class.getDeclaredField("textPaint");
        field.setAccessible(true);
        TextPaint paint = (TextPaint) field.get(sticker);
        assertEquals(Color.argb(100, 0, 255, 0), paint.getColor());
        assertTrue(BitFlagUtils.hasFlag(paint.getFlags(), Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));

        sticker.getTextStyle().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        sticker.applyTextStyle();
        assertFalse(BitFlagUtils.hasFlag(paint.getFlags(), Paint.UNDERLINE_TEXT_FLAG));
        assertTrue(BitFlagUtils.hasFlag(paint.getFlags(), Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
    }

    private static BitmapStickerIcon icon(com.xiaopo.flying.sticker.StickerIconEvent event, int gravity) {
        BitmapStickerIcon icon = new BitmapStickerIcon(null, gravity);
        icon.setIconEvent(event);
        return icon;
    }

    private static float[] corners(Sticker sticker) {
        float[] points = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()};
        sticker.getMatrix().mapPoints(points);
        return points;
    }
}
