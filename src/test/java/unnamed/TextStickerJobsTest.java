/*
 * Launches the editor activity and drives its text sticker flows through clicks, dialog input and
 * synthetic touches on the sticker view. Results are checked through fragment state, panel
 * visibility and counts of coloured pixels in the rendered sticker bitmap. Every interaction
 * helper ends with settle, so dialogs, posted work and typeface loads finish before the next step.
 * Touch targets come from corners, which maps a sticker's rectangle through its matrix into view
 * coordinates, so taps land on a chosen corner or on the middle of the sticker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telvofen.pictext.R;
import com.telvofen.pictext.editor.view.EditorActivity;
import com.telvofen.pictext.editor.view.PaletteBarCustomView;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The text sticker jobs from the launched editor: add, edit, select, flip and delete text stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerJobsTest {
    private EditorActivity activity;
    private TextStickerEditorFragment fragment;
    private StickerView stickerView;

    @Before
    public void launch() throws InterruptedException {
        // setup runs create, start and resume; settle then lets the fragments and the first
        // typeface load finish before the fragment and sticker view are looked up.
        activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        settle();
        fragment = (TextStickerEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_editor);
        stickerView = activity.findViewById(R.id.sticker_view);
    }

    /** Runs posted work and the typeface loads' threads. */
    private static void settle() throws InterruptedException {
        // Always runs the full 20 rounds, each sleeping 25 ms and advancing the main looper by 100
        // ms, about two seconds of looper time in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        }
    }

    private TextInputDialogFragment dialog() {
        return (TextInputDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_TEXT_PICKER_DIALOG");
    }

    private EditText input() {
        // The input is the first child of the dialog's custom frame, so this breaks if the dialog
        // puts anything else first.
        return (EditText) ((ViewGroup) dialog().getDialog().findViewById(R.id.custom)).getChildAt(0);
    }

    private void typeAndOk(String text) throws InterruptedException {
        input().setText(text);
        ((AlertDialog) dialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    private void insert(String text) throws InterruptedException {
        click(ResourceIds.Id.image_view_insert_text);
        typeAndOk(text);
    }

    private void tap(float x, float y) throws InterruptedException {
        // A down and an up at the same point form a tap; the up's event time is 500 ms after the
        // down's.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The sticker's corners on the view: left-top, right-top, left-bottom, right-bottom. */
    private static float[] corners(TextStyleView sticker) {
        // Points are x, y pairs: 0 and 1 are the left-top corner, 2 and 3 the right-top, 6 and 7
        // the right-bottom.
        float[] points = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()};
        sticker.getMatrix().mapPoints(points);
        return points;
    }

    private int pixels(int color) {
        Bitmap bitmap = stickerView.createBitmap();
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts when the summed red, green and blue distances to the colour are
                // under 60, ignoring alpha; 0xFFF04030 against 0xFFF44336 gives 4 + 3 + 6 = 13 and
                // counts.
                count += Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 60 ? 1 : 0;
            }
        }
        return count;
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void typedTextBecomesABoundStickerInTheLastTypefaceAndEmptyTextAddsNothing() throws InterruptedException {
        // Empty text adds no sticker and draws nothing black.
        insert("");
        assertNull(fragment.getSticker());
        assertEquals(0, pixels(Color.BLACK));

        click(ResourceIds.Id.image_view_insert_text);
        // The dialog opens with request code 20 when inserting; the edit tap in the next test
        // opens it with 21.
        assertEquals(20, dialog().getTargetRequestCode());
        assertEquals("Roboto", dialog().getArguments().getString(TextInputDialogFragment.PARAM_TYPEFACE_NAME));
        // The input field already uses the loaded typeface rather than the default one.
        assertTrue(input().getTypeface() != null && !Typeface.DEFAULT.equals(input().getTypeface()));
        typeAndOk("Hello");

        TextStyleView sticker = fragment.getSticker();
        assertEquals("Hello", sticker.getText());
        assertEquals("Roboto", sticker.getTextStyle().getTypefaceName());
        // The fragment remembers this sticker's own style object, not a copy of it.
        assertSame(sticker.getTextStyle(), fragment.getLastSelectedTextOption());
        assertTrue(visible(R.id.layout_partial_sticker_text_option));
        assertFalse(visible(R.id.layout_partial_sticker_option));
        assertTrue("the bitmap shows the text", pixels(Color.BLACK) > 50);
    }

    @Test
    public void editIconReplacesTheTextInTheSameStyleAndPanelStylesReachTheDrawing() throws InterruptedException {
        insert("Hi");
        TextStyleView sticker = fragment.getSticker();
        click(R.id.button_color_picker);
        PaletteBarCustomView palette = activity.findViewById(R.id.palette_bar_custom_view);
        // The fourth of twelve swatches is red.
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, palette.getWidth() * 3.5f / 12, 5, 0));
        settle();
        // Red pixels, and no black ones, show that the swatch replaced the text colour in the
        // drawing.
        int red = pixels(0xFFF44336);
        assertTrue(red > 50);
        assertEquals(0, pixels(Color.BLACK));

        float[] c = corners(sticker);
        // A tap on the right-top corner opens the edit dialog holding the current text.
        tap(c[2], c[3]);
        assertEquals(21, dialog().getTargetRequestCode());
        assertEquals("Hi", input().getText().toString());
        typeAndOk("Hi Hi Hi");
        // Editing keeps the same sticker object and its red colour, and the longer text draws more
        // red.
        assertSame(sticker, fragment.getSticker());
        assertEquals("Hi Hi Hi", sticker.getText());
        assertEquals(0xFFF44336, sticker.getTextStyle().getColor());
        assertTrue("more text in the same red", pixels(0xFFF44336) > red);
        red = pixels(0xFFF44336);

        // Bold, then underline, from the style panel: each adds red to the drawing.
        click(R.id.button_style_picker);
        click(R.id.image_button_text_style_bold);
        int bold = pixels(0xFFF44336);
        assertTrue(bold > red);
        click(R.id.image_button_text_style_underline);
        assertTrue(pixels(0xFFF44336) > bold);
    }

    @Test
    public void clickBindsTheStickerFlipMirrorsItAndDeleteRemovesIt() throws InterruptedException {
        insert("Hello");
        TextStyleView sticker = fragment.getSticker();
        // After two clicks on the editor image no sticker is bound, so the general sticker options
        // show instead of the text options.
        click(R.id.image_view_editor);
        click(R.id.image_view_editor);
        assertFalse(visible(R.id.layout_partial_sticker_text_option));
        assertTrue(visible(R.id.layout_partial_sticker_option));

        float[] c = corners(sticker);
        // The midpoint of the left-top and right-bottom corners is the sticker's centre; tapping
        // it binds the sticker again.
        tap((c[0] + c[6]) / 2, (c[1] + c[7]) / 2);
        assertTrue(visible(R.id.layout_partial_sticker_text_option));
        assertFalse(visible(R.id.layout_partial_sticker_option));

        Bitmap before = stickerView.createBitmap();
        // A tap on the right-bottom corner flips the sticker; the bitmap from before the tap is
        // compared with the one after it.
        tap(c[6], c[7]);
        assertTrue(sticker.isFlippedHorizontally());
        assertFalse("drawn mirrored", before.sameAs(stickerView.createBitmap()));

        // A tap on the left-top corner deletes the sticker, which hides the text options and
        // removes the black text.
        tap(c[0], c[1]);
        assertFalse(visible(R.id.layout_partial_sticker_text_option));
        assertEquals(0, pixels(Color.BLACK));
    }
}
