package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

import com.telvofen.pictext.font.view.FontViewModel;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Connects the fragment's sticker view to the text picker dialog and the font loader. A text
 * sticker is created or edited only through the dialog result.
 */
public final class TextStickerPresenter extends BaseViewHolder {
    public static final Companion Companion = new Companion(null);
    private final TextStickerEditorFragment fragment;
    private FontViewModel fontViewModel;

    /**
     * These static accessors let the local and anonymous classes below reach the fragment and the
     * private methods.
     */
    public static final TextStickerEditorFragment getFragment(TextStickerPresenter presenter) {
        return presenter.fragment;
    }

    public static final Drawable createTextDrawableFor(TextStickerPresenter presenter, String text, Typeface typeface) {
        return presenter.createTextDrawable(text, typeface);
    }

    public static final void refreshStickerFor(TextStickerPresenter presenter, TextStyleView textSticker) {
        presenter.replaceAndInvalidate(textSticker);
    }

    public static final void requestReplaceTextFor(TextStickerPresenter presenter) {
        presenter.requestReplaceText();
    }

    public static final View getView(TextStickerPresenter presenter) {
        return presenter.a();
    }

    public TextStickerPresenter(TextStickerEditorFragment fragment, FontViewModel fontViewModel){
        // validatedView runs before super, so the fragment's view must already exist when this
        // presenter is built.
        super(validatedView(fragment, fontViewModel));
        this.fragment = fragment;
        this.fontViewModel = fontViewModel;
    }

    private static View validatedView(TextStickerEditorFragment fragment, FontViewModel fontViewModel) {
        NullChecks.b(fragment, "fragment");
        NullChecks.b(fontViewModel, "fontViewModel");
        // A fragment whose view is not created yet fails here instead of giving the holder a null
        // view.
        View view = fragment.A();
        if (view == null) {
            NullChecks.a();
        }
        NullChecks.a(view, "fragment.view!!");
        return view;
    }

    /**
     * Sets up the sticker view and wires the insert button.
     */
    public void b() {
        setUpStickerView();

        ((ImageButton) a().findViewById(ResourceIds.Id.image_view_insert_text)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                // Mask 3 sets both bits, giving empty text and the last selected typeface. Empty
                // text picks request code 20, which adds a new sticker.
                openTextPickerDialog$default(TextStickerPresenter.this, null, null, 3, null);
                getFragment(TextStickerPresenter.this).hideStickerOption();
            }

        });

    }

    private final void setUpStickerView() {
        // Icons are set only while the fragment has an activity. The background, flags and
        // listener below are set either way.
        HostActivity activity = fragment.r();
        if(activity != null) {
            HostActivity it = activity;
            Drawable deleteDrawable = ms.b(it.getApplicationContext(), 2131230882);
            enw icon1 = new enw(deleteDrawable, 0);
            icon1.a(((eoc)(new enx())));
            Drawable editDrawable = ms.b(it.getApplicationContext(), 2131230864);
            enw icon2 = new enw(editDrawable, 1);
            final class RequestReplaceTextRef extends ewq implements evl {
                @Override
                public Object d_() {
                    d();
                    return esz.a;
                }

                public final void d() {
                    requestReplaceTextFor((TextStickerPresenter)a_3);
                }

                RequestReplaceTextRef(TextStickerPresenter presenter) {
                    super(0, presenter);
                }

                @Override
                public final exj a() {
                    return ewx.a(TextStickerPresenter.class);
                }

                @Override
                public final String b() {
                    return "requestReplaceText";
                }

                @Override
                public final String c() {
                    return "requestReplaceText()V";
                }
            }

            // The edit icon reopens the dialog with the bound sticker's text, which leads to
            // request code 21.
            evl replaceTextAction = (evl) new RequestReplaceTextRef((TextStickerPresenter)this);
            icon2.a(((eoc)(new StickerViewListener(replaceTextAction))));
            Drawable flipDrawable = ms.b(it.getApplicationContext(), 2131230884);

            enw icon3 = new enw(flipDrawable, 3);
            icon3.a((eoc)(new eof()));
            StickerView icon4 = ((StickerView) a().findViewById(ResourceIds.Id.sticker_view));
            NullChecks.a(icon4, "view.sticker_view");
            icon4.setIcons(Arrays.asList(new enw[]{icon1, icon2, icon3}));

        }

        ((StickerView) a().findViewById(ResourceIds.Id.sticker_view)).setBackgroundColor(Color.WHITE);
        StickerView stickerView = (StickerView) a().findViewById(ResourceIds.Id.sticker_view);
        NullChecks.a(stickerView, "view.sticker_view");
        stickerView.a(false);
        stickerView = (StickerView) a().findViewById(ResourceIds.Id.sticker_view);
        NullChecks.a(stickerView, "view.sticker_view");
        stickerView.b(true);
        stickerView = (StickerView) a().findViewById(ResourceIds.Id.sticker_view);
        NullChecks.a(stickerView, "view.sticker_view");
        // Only clicks and deletes change fragment state. The other callbacks just log.
        stickerView.a((StickerView.a)(new StickerView.a() {
            public void a(eob sticker) {
                NullChecks.b(sticker, "sticker");
                Logger.a("onStickerAdded");
            }

            public void b(eob sticker) {
                NullChecks.b(sticker, "sticker");
                Logger.a("onStickerClicked");
                // Only text stickers are bound for editing. Other sticker types are only logged.
                if (sticker instanceof TextStyleView) {
                    getFragment(TextStickerPresenter.this).bindSticker((TextStyleView)sticker);
                    getFragment(TextStickerPresenter.this).hideStickerOption();
                }

            }

            public void c(eob sticker) {
                NullChecks.b(sticker, "sticker");
                Logger.a("onStickerDeleted");
                getFragment(TextStickerPresenter.this).hideTextOption();
            }

            public void d(eob sticker) {
                NullChecks.b(sticker, "sticker");
                Logger.a("onStickerDragFinished");
            }

            public void e(eob sticker) {
                NullChecks.b(sticker, "sticker");
                Logger.a("onStickerZoomFinished");
            }

            public void f(eob sticker) {
                NullChecks.b(sticker, "sticker");
                Logger.a("onStickerFlipped");
            }

            public void g(eob sticker) {
                NullChecks.b(sticker, "sticker");
                Logger.a("onDoubleTapped: double tap will be with two click");
            }
        }));
    }

    /**
     * Does nothing when no sticker is bound. A bound sticker's text is asserted non-null.
     */
    private final void requestReplaceText() {
        TextStyleView textSticker = fragment.getSticker();
        if (textSticker != null) {
            String text = textSticker.c();
            if (text == null) {
                NullChecks.a();
            }

            NullChecks.a(text, "it.text!!");
            openTextPickerDialog(text, textSticker.getTextStyle().getTypefaceName());

        }
    }

    // Bit 1 defaults the text to empty, bit 2 defaults the typeface to the last selected one.
    static void openTextPickerDialog$default(TextStickerPresenter presenter, String text, String typefaceName, int mask, Object marker) {
        presenter.openTextPickerDialog((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? presenter.fragment.getLastSelectedTextOption().getTypefaceName() : typefaceName);
    }

    private final void openTextPickerDialog(String text, String typefaceName) {
        // 21 edits the text of an existing sticker, 20 adds a new sticker
        int requestCode = !TextUtils.isEmpty((CharSequence)text) ? 21 : 20;
        Bundle args = new Bundle();
        args.putString("PARAM_TEXT", text);
        // With no typeface name the key is left out of the arguments.
        if (typefaceName != null) {
            args.putString("PARAM_TYPEFACE_NAME", typefaceName);
        }

        TextInputDialogFragment dialog = new TextInputDialogFragment();
        dialog.g(args);
        // The result comes back to the fragment under requestCode, and handleActivityResult
        // dispatches on it.
        dialog.a((hc)fragment, requestCode);
        dialog.a(fragment.t(), "TAG_TEXT_PICKER_DIALOG");
    }

    private final void addTextSticker(String text) {
        // Empty text adds nothing. So does a fragment with no activity.
        if (!TextUtils.isEmpty((CharSequence)text)) {
            HostActivity hostActivity = fragment.r();
            HostActivity it;
            if (hostActivity != null) {
                it = hostActivity;
                Context activity = (Context)it;
                TextStyleView textSticker = new TextStyleView(activity, null, 2, null);
                // Mask 127 sets all seven bits, so every field comes from the last selected option
                // and only the text differs.
                TextOption textOption = TextOption.copy$default(fragment.getLastSelectedTextOption(), null, 0, 0, null, 0, 0, null, 127, null);
                textOption.setText(text);
                final class StickerAddCallback extends ews implements evm {
                    @Override
                    public Object a(Object o) {
                        a((TextStyleView) o);
                        return esz.a;
                    }

                    public final void a(TextStyleView it) {
                        NullChecks.b(it, "it");
                        ((StickerView)getView(TextStickerPresenter.this).findViewById(ResourceIds.Id.sticker_view)).e((eob)it);
                        getFragment(TextStickerPresenter.this).bindSticker(it);
                    }

                    StickerAddCallback() {
                        super(1);
                    }
                }

                replaceSticker(textSticker, textOption, (evm)(new StickerAddCallback()));
            }
        }
    }

    private final void updateTextSticker(String text) {
        // Empty text leaves the bound sticker unchanged.
        if (!TextUtils.isEmpty((CharSequence)text)) {
            TextStyleView textSticker = fragment.getSticker();
            if (textSticker != null) {
                // The text goes into the sticker's own style first, because the call below reuses
                // that style.
                textSticker.getTextStyle().setText(text);
                // Mask 6 keeps the sticker's own style (bit 2) and finishes with
                // replaceAndInvalidate (bit 4).
                replaceStickerWithDefaults$default((TextStickerPresenter)this, textSticker, (TextOption)null, (evm)null, 6, (Object)null);
            }
        }
    }

    /**
     * Bit 2 defaults the option to the sticker's current style. Bit 4 defaults the finish action
     * to replaceAndInvalidate.
     */
    public static void replaceStickerWithDefaults$default(TextStickerPresenter presenter, TextStyleView textSticker, TextOption textOption, evm onFinish, int mask, Object marker) {
        final class ReplaceAndInvalidateRef extends ewq implements evm {
            @Override
            public Object a(Object o) {
                a((TextStyleView) o);
                return esz.a;
            }

            public final void a(TextStyleView p1) {
                NullChecks.b(p1, "p1");
                refreshStickerFor((TextStickerPresenter) a_3, p1);
            }

            ReplaceAndInvalidateRef(TextStickerPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public final exj a() {
                return ewx.a(TextStickerPresenter.class);
            }

            @Override
            public final String b() {
                return "replaceAndInvalidate";
            }

            @Override
            public final String c() {
                return "replaceAndInvalidate(Lcom/telvofen/pictext/sticker/view/TextSticker;)V";
            }
        }

        if ((mask & 2) != 0) {
            textOption = textSticker.getTextStyle();
        }

        if ((mask & 4) != 0) {
            onFinish = (evm) new ReplaceAndInvalidateRef(presenter);
        }

        presenter.replaceSticker(textSticker, textOption, onFinish);
    }

    /**
     * All three arguments must be non-null. onFinish runs once the typeface load either succeeds
     * or fails.
     */
    public final void replaceSticker( TextStyleView textSticker, TextOption textOption, evm<? super TextStyleView, esz> onFinish) {
        NullChecks.b(textSticker, "textSticker");
        NullChecks.b(textOption, "textOption");
        NullChecks.b(onFinish, "onFinish");
        // The style is applied at once. The drawable and typeface are set only after the
        // asynchronous load.
        textSticker.setTextStyle(textOption);
        textSticker.applyTextStyle();
        final class TypefaceLoadCallback extends ews implements evm {
            @Override
            public Object a(Object o) {
                a((Typeface) o);
                return esz.a;
            }

            public final void a(Typeface typeface) {
                NullChecks.b(typeface, "typeface");
                // The drawable is rebuilt from the current text so the sticker's size fits the new
                // content.
                textSticker.a(createTextDrawableFor(TextStickerPresenter.this, textSticker.getTextStyle().getText(), typeface));
                textSticker.a(Typeface.create(typeface, textSticker.getTextStyle().getStyle()));
                textSticker.d();
                onFinish.a(textSticker);
            }

            TypefaceLoadCallback() {
                super(1);
            }
        }
        // Both callbacks end in onFinish, so the sticker is still added or replaced if loading
        // fails, just without the new drawable and typeface.
        fontViewModel.loadTypeface(textSticker.getTextStyle().getTypefaceName(), (evm) (new TypefaceLoadCallback()),  (evm)(new TextReplaceErrorHandler(textSticker, onFinish)));
    }

    /**
     * Replaces the bound sticker with the same object, redraws, then binds it again.
     */
    private final void replaceAndInvalidate(TextStyleView textSticker) {
        ((StickerView)a().findViewById(ResourceIds.Id.sticker_view)).c((eob)textSticker);
        ((StickerView)a().findViewById(ResourceIds.Id.sticker_view)).invalidate();
        fragment.bindSticker(textSticker);
    }

    /**
     * Builds an empty drawable sized to the text: the widest line by the summed line heights.
     * Lines of 500 and 300 px wide and 100 and 90 px tall give 400 x 190.
     */
    private final Drawable createTextDrawable(String text, Typeface typeface) {
        List lines = eyd.a((CharSequence)text, new String[]{"\n"}, false, 0, 6, (Object)null);
        int height = 0;
        int width = 0;
        Iterator lineIterator = lines.iterator();

        while(lineIterator.hasNext()) {
            String line = (String)lineIterator.next();
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            Resources resources = fragment.s();
            NullChecks.a(resources, "fragment.resources");
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // The size is scaled by density: at a density of 2.0 it is 128 px.
            paint.setTextSize(64.0F * displayMetrics.density);
            paint.setTypeface(typeface);
            Rect bounds = new Rect();
            paint.getTextBounds(line, 0, line.length(), bounds);
            // An empty line has empty bounds and adds no height.
            height += bounds.height();
            width = Math.max(width, bounds.width());
        }

        // The width is cut to 80% and truncated, so 501 becomes 400.
        width = (int)((float)width * 0.8F);
        Logger.a("W x H: [%s,%s]", width, height);
        GradientDrawable drawable = new GradientDrawable();
        // 0 is LINEAR_GRADIENT and RECTANGLE. Only the size is set, with no colors.
        drawable.setGradientType(0);
        drawable.setShape(0);
        drawable.setSize(width, height);
        return (Drawable)drawable;
    }

    /**
     * 20 adds a sticker and 21 edits the bound one. resultCode is not read.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case 20:
                if (data != null) {
                    String addedText = data.getStringExtra("PARAM_TEXT");
                    if (addedText != null) {
                        addTextSticker(addedText);
                        break;
                    }
                }
            // A missing intent or extra in case 20 falls through, but the same checks then fail
            // here, so nothing happens.
            case 21:
                if (data != null) {
                    String replacedText = data.getStringExtra("PARAM_TEXT");
                    if (replacedText != null) {
                        updateTextSticker(replacedText);
                        break;
                    }
                }
            default:
                return;
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ewo defaults) {
            this();
        }
    }
}
