/*
 * Drives EditorActivity under Robolectric through its text-sticker editor fragment, starting each
 * test from a freshly set-up activity. Clicks go through helpers that run the main looper for a
 * second afterwards, so posted work finishes before each assertion. The tests cover the panels
 * shown at start and after recreation, and how taps and back presses open and close the sticker
 * panels. They also cover when leaving asks for confirmation, and how the colour, alpha and style
 * controls write into the bound sticker's TextOption. A view counts as highlighted when its
 * background is the cuttleFish colour.
 */
package com.telvofen.pictext.editor.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.telvofen.pictext.R;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.ExitConfirmationDialog;
import unnamed.TextStickerEditorFragment;
import unnamed.TextStyleView;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    private ActivityController<EditorActivity> controller;
    private EditorActivity activity;
    private TextStickerEditorFragment fragment;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(EditorActivity.class).setup();
        activity = controller.get();
        // Settle before the fragment lookup, so work posted during setup has already run.
        settle();
        fragment = (TextStickerEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_editor);
    }

    private static void settle() {
        // Advances the paused main looper by one second, running each task posted within that
        // window, delayed ones included.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        settle();
    }

    /**
     * Creates a text sticker, adds it to the StickerView and binds it to the fragment; binding is
     * what opens the text option panel that the tests then check.
     */
    private TextStyleView bindNewSticker() {
        TextStyleView sticker = new TextStyleView(activity, null);
        sticker.setText("Hello");
        ((StickerView) view(R.id.sticker_view)).addSticker(sticker);
        fragment.bindSticker(sticker);
        settle();
        return sticker;
    }

    private boolean highlighted(int id) {
        // Casts the background to ColorDrawable, so a view with any other kind of background makes
        // this throw ClassCastException.
        return ((ColorDrawable) view(id).getBackground()).getColor() == activity.getResources().getColor(R.color.cuttleFish);
    }

    @Test
    public void screenOpensWithTheFragmentAndItsViewsAndReusesARestoredFragment() {
        assertNotNull(fragment);
        assertEquals(View.VISIBLE, view(R.id.layout_partial_image_picker).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layout_partial_sticker_option).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_partial_sticker_text_option).getVisibility());
        assertTrue(view(R.id.sticker_view) instanceof StickerView);
        assertTrue(view(R.id.ad_view) instanceof AdView);

        // Recreating must reuse the restored editor fragment rather than add a second one, so
        // exactly one is counted.
        controller.recreate();
        settle();
        int editors = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            editors += f instanceof TextStickerEditorFragment ? 1 : 0;
        }
        assertEquals(1, editors);
    }

    @Test
    public void tapsTogglePanelsAndBackClosesThemThenConfirmsOrLeaves() {
        click(R.id.layout_background);
        assertEquals("no image: the background does nothing", View.VISIBLE, view(R.id.layout_partial_sticker_option).getVisibility());
        // Tapping the image toggles the option panel: hidden after one tap, shown again after the
        // next.
        click(R.id.image_view_editor);
        assertEquals(View.GONE, view(R.id.layout_partial_sticker_option).getVisibility());
        click(R.id.image_view_editor);
        assertEquals(View.VISIBLE, view(R.id.layout_partial_sticker_option).getVisibility());

        bindNewSticker();
        assertEquals(View.VISIBLE, view(R.id.layout_partial_sticker_text_option).getVisibility());
        // With a sticker bound, one image tap closes only the text panel and leaves the option
        // panel beneath it shown.
        click(R.id.image_view_editor);
        assertEquals("the text panel closes first", View.GONE, view(R.id.layout_partial_sticker_text_option).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layout_partial_sticker_option).getVisibility());

        fragment.showTextOption();
        // Back closes panels one level at a time, text panel first and then option panel, while
        // the activity stays open.
        activity.onBackPressed();
        settle();
        assertEquals(View.GONE, view(R.id.layout_partial_sticker_text_option).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layout_partial_sticker_option).getVisibility());
        activity.onBackPressed();
        settle();
        assertEquals(View.GONE, view(R.id.layout_partial_sticker_option).getVisibility());
        assertFalse(activity.isFinishing());

        // With confirmation enabled, back opens the exit dialog instead of finishing, and only its
        // positive button finishes the activity.
        fragment.setExitConfirmationEnabled(true);
        activity.onBackPressed();
        settle();
        ExitConfirmationDialog dialog = (ExitConfirmationDialog) activity.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRMATION_EXIT_DIALOG");
        assertFalse(activity.isFinishing());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());

        // In a fresh activity the first back only closes the option panel; the second finishes
        // without any dialog.
        EditorActivity other = Robolectric.buildActivity(EditorActivity.class).setup().get();
        settle();
        other.onBackPressed();
        settle();
        other.onBackPressed();
        assertTrue("no image: back leaves without asking", other.isFinishing());
    }

    @Test
    public void paletteAndAlphaChangeTheSelectedSticker() {
        TextStyleView sticker = bindNewSticker();
        // The colour button opens the colour panel and highlights itself; a second click closes
        // the panel again.
        click(R.id.button_color_picker);
        assertEquals(View.VISIBLE, view(R.id.layout_text_option_color).getVisibility());
        assertTrue(highlighted(R.id.button_color_picker));

        PaletteBarCustomView palette = (PaletteBarCustomView) view(R.id.palette_bar_custom_view);
        long now = SystemClock.uptimeMillis();
        // The fourth of twelve swatches is red.
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, palette.getWidth() * 3.5f / 12, 5, 0));
        assertEquals(0xFFF44336, sticker.getTextStyle().getColor());

        ((SeekBar) view(R.id.seek_bar_text_color_alpha)).setProgress(100);
        // setProgress notifies the bar's listener even though no user moved it, and that listener
        // must have written 100 straight into the sticker's alpha.
        assertEquals(100, sticker.getTextStyle().getAlpha());

        click(R.id.button_color_picker);
        assertEquals(View.GONE, view(R.id.layout_text_option_color).getVisibility());
    }

    @Test
    public void styleButtonsFollowTheBoldItalicRulesToggleFlagsAndAlign() {
        TextStyleView sticker = bindNewSticker();
        click(R.id.button_style_picker);
        int[] expected = {Typeface.BOLD, Typeface.BOLD_ITALIC, Typeface.ITALIC, Typeface.NORMAL, Typeface.ITALIC, Typeface.NORMAL};
        int[] buttons = {R.id.image_button_text_style_bold, R.id.image_button_text_style_italic, R.id.image_button_text_style_bold,
                R.id.image_button_text_style_italic, R.id.image_button_text_style_italic, R.id.image_button_text_style_italic};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(expected[i], sticker.getTextStyle().getStyle());
        }
        // After the loop the style is NORMAL, so this click sets BOLD and only the bold button is
        // highlighted.
        click(R.id.image_button_text_style_bold);
        assertTrue(highlighted(R.id.image_button_text_style_bold));
        assertFalse(highlighted(R.id.image_button_text_style_italic));

        // Underline (8) plus strike-through (16) give 24; clicking underline again clears its bit
        // and leaves 16.
        click(R.id.image_button_text_style_underline);
        click(R.id.image_button_text_style_strike_through);
        assertEquals(24, sticker.getTextStyle().getFlags());
        click(R.id.image_button_text_style_underline);
        assertEquals(16, sticker.getTextStyle().getFlags());
        assertFalse(highlighted(R.id.image_button_text_style_underline));
        assertTrue(highlighted(R.id.image_button_text_style_strike_through));

        // Alignment buttons are exclusive: choosing right removes the highlight from left.
        click(R.id.image_button_text_style_format_align_right);
        assertSame(Layout.Alignment.ALIGN_RIGHT, sticker.getTextStyle().getAlignment());
        assertTrue(highlighted(R.id.image_button_text_style_format_align_right));
        assertFalse(highlighted(R.id.image_button_text_style_format_align_left));
    }
}
