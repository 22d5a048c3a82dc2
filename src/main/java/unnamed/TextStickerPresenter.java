/*
 * Drives a sticker editing screen. It wires the sticker view's delete, edit and flip icons and its
 * operation listener, opens a text input dialog targeted at the fragment, and turns the dialog's
 * result into a new or updated text sticker. Both the add and update paths go through
 * replaceSticker, which applies a TextOption to a TextStyleView and asks the font view model for
 * the typeface. It then sizes a blank drawable to the measured text and calls a completion
 * function. The fragment holds the bound sticker and the last selected text option; the presenter
 * reads these and rebinds stickers through bindSticker.
 */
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
import android.support.v4.app.FragmentActivity;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

import com.telvofen.pictext.R;
import com.telvofen.pictext.font.view.FontViewModel;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

public final class TextStickerPresenter extends BaseViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Host fragment that supplies the root view, activity, resources and fragment manager, and
     * keeps the bound sticker and the last selected text option.
     */
    private final TextStickerEditorFragment fragment;
    /**
     * Loads typefaces by name for replaceSticker and reports success or failure through two
     * callbacks.
     */
    private FontViewModel fontViewModel;

    /**
     * Static accessors like this one let the local and anonymous classes below reach private
     * members through a presenter instance.
     */
    public static final TextStickerEditorFragment getFragment(TextStickerPresenter presenter) {
        return presenter.fragment;
    }

    public static final Drawable createTextDrawableFor(TextStickerPresenter presenter, String text, Typeface typeface) {
        return presenter.createTextDrawable(text, typeface);
    }

    /**
     * Called by the default onFinish reference that replaceStickerWithDefaults$default builds.
     */
    public static final void refreshStickerFor(TextStickerPresenter presenter, TextStyleView textSticker) {
        presenter.replaceAndInvalidate(textSticker);
    }

    /**
     * Called by the edit icon's function reference built in setUpStickerView.
     */
    public static final void requestReplaceTextFor(TextStickerPresenter presenter) {
        presenter.requestReplaceText();
    }

    public static final View getView(TextStickerPresenter presenter) {
        return presenter.getView();
    }

    public TextStickerPresenter(TextStickerEditorFragment fragment, FontViewModel fontViewModel){
        super(validatedView(fragment, fontViewModel));
        this.fragment = fragment;
        this.fontViewModel = fontViewModel;
    }

    /**
     * Runs before super so the base holder gets the fragment's root view. It throws if the
     * fragment has no view yet, so the presenter must be built after the fragment's view exists.
     */
    private static View validatedView(TextStickerEditorFragment fragment, FontViewModel fontViewModel) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(fontViewModel, "fontViewModel");
        View view = fragment.getView();
        if (view == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(view, "fragment.view!!");
        return view;
    }

    /**
     * Call this once the view exists. The insert button passes mask 3, which means empty text and
     * the last selected typeface, and that yields request code 20, which adds a new sticker.
     */
    public void setUpViews() {
        setUpStickerView();

        ((ImageButton) getView().findViewById(ResourceIds.Id.image_view_insert_text)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openTextPickerDialog$default(TextStickerPresenter.this, null, null, 3, null);
                getFragment(TextStickerPresenter.this).hideStickerOption();
            }

        });

    }

    private final void setUpStickerView() {
        FragmentActivity activity = fragment.getActivity();
        // Icons are installed only while the fragment is attached to an activity; the background,
        // lock, constraint and listener setup below runs either way.
        if(activity != null) {
            Drawable deleteDrawable = AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.ic_sticker_delete);
            BitmapStickerIcon icon1 = new BitmapStickerIcon(deleteDrawable, 0);
            icon1.setIconEvent(new DeleteIconEvent());
            Drawable editDrawable = AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.ic_sticker_edit);
            BitmapStickerIcon icon2 = new BitmapStickerIcon(editDrawable, 1);
            // Bound reference to requestReplaceText, so tapping the edit icon opens the dialog
            // prefilled with the bound sticker's text and typeface.
            final class RequestReplaceTextRef extends FunctionReference implements Function0 {
                @Override
                public Object invoke() {
                    requestReplaceText();
                    return Unit.INSTANCE;
                }

                public final void requestReplaceText() {
                    requestReplaceTextFor((TextStickerPresenter)receiver);
                }

                RequestReplaceTextRef(TextStickerPresenter presenter) {
                    super(0, presenter);
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(TextStickerPresenter.class);
                }

                @Override
                public final String getName() {
                    return "requestReplaceText";
                }

                @Override
                public final String getSignature() {
                    return "requestReplaceText()V";
                }
            }

            Function0 replaceTextAction = new RequestReplaceTextRef(this);
            icon2.setIconEvent(new StickerViewListener(replaceTextAction));
            Drawable flipDrawable = AppCompatResources.getDrawable(activity.getApplicationContext(), R.drawable.ic_sticker_flip);

            BitmapStickerIcon icon3 = new BitmapStickerIcon(flipDrawable, 3);
            icon3.setIconEvent(new FlipHorizontallyEvent());
            StickerView stickerView = (StickerView) getView().findViewById(ResourceIds.Id.sticker_view);
            Intrinsics.checkExpressionValueIsNotNull(stickerView, "view.sticker_view");
            // Sets the view's icons to exactly these three: delete, edit and flip.
            stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{icon1, icon2, icon3}));

        }

        ((StickerView) getView().findViewById(ResourceIds.Id.sticker_view)).setBackgroundColor(Color.WHITE);
        StickerView stickerView = (StickerView) getView().findViewById(ResourceIds.Id.sticker_view);
        Intrinsics.checkExpressionValueIsNotNull(stickerView, "view.sticker_view");
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerAdded(Sticker sticker) {
                Intrinsics.checkParameterIsNotNull(sticker, "sticker");
                Logger.log("onStickerAdded");
            }

            public void onStickerClicked(Sticker sticker) {
                Intrinsics.checkParameterIsNotNull(sticker, "sticker");
                Logger.log("onStickerClicked");
                // Only text stickers are bound to the fragment; a click on any other sticker type
                // is just logged.
                if (sticker instanceof TextStyleView) {
                    getFragment(TextStickerPresenter.this).bindSticker((TextStyleView)sticker);
                    getFragment(TextStickerPresenter.this).hideStickerOption();
                }

            }

            public void onStickerDeleted(Sticker sticker) {
                Intrinsics.checkParameterIsNotNull(sticker, "sticker");
                Logger.log("onStickerDeleted");
                // Hides the text options on every deletion, without checking which sticker was
                // removed.
                getFragment(TextStickerPresenter.this).hideTextOption();
            }

            public void onStickerDragFinished(Sticker sticker) {
                Intrinsics.checkParameterIsNotNull(sticker, "sticker");
                Logger.log("onStickerDragFinished");
            }

            public void onStickerZoomFinished(Sticker sticker) {
                Intrinsics.checkParameterIsNotNull(sticker, "sticker");
                Logger.log("onStickerZoomFinished");
            }

            public void onStickerFlipped(Sticker sticker) {
                Intrinsics.checkParameterIsNotNull(sticker, "sticker");
                Logger.log("onStickerFlipped");
            }

            public void onStickerDoubleTapped(Sticker sticker) {
                Intrinsics.checkParameterIsNotNull(sticker, "sticker");
                Logger.log("onDoubleTapped: double tap will be with two click");
            }
        });
    }

    /**
     * Does nothing when no sticker is bound, and throws when the bound sticker's text is null.
     * Non-empty text gives request code 21 in openTextPickerDialog, while an empty string gives 20
     * and so leads to adding a new sticker.
     */
    private final void requestReplaceText() {
        TextStyleView textSticker = fragment.getSticker();
        if (textSticker != null) {
            String text = textSticker.getText();
            if (text == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(text, "it.text!!");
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
        // A null typeface name leaves the key absent rather than storing null.
        if (typefaceName != null) {
            args.putString("PARAM_TYPEFACE_NAME", typefaceName);
        }

        TextInputDialogFragment dialog = new TextInputDialogFragment();
        dialog.setArguments(args);
        // This request code comes back to the fragment with the dialog's result and is dispatched
        // by handleActivityResult.
        dialog.setTargetFragment(fragment, requestCode);
        dialog.show(fragment.getFragmentManager(), "TAG_TEXT_PICKER_DIALOG");
    }

    /**
     * Empty text, or a fragment that is detached from its activity, adds nothing.
     */
    private final void addTextSticker(String text) {
        if (!TextUtils.isEmpty((CharSequence)text)) {
            FragmentActivity hostActivity = fragment.getActivity();
            FragmentActivity it;
            if (hostActivity != null) {
                it = hostActivity;
                Context activity = (Context)it;
                TextStyleView textSticker = new TextStyleView(activity, null);
                // Mask 127 defaults all seven parameters, so this is a plain copy of the last
                // selected option. Setting the text on the copy leaves the fragment's option
                // unchanged.
                TextOption textOption = TextOption.copy$default(fragment.getLastSelectedTextOption(), null, 0, 0, null, 0, 0, null, 127, null);
                textOption.setText(text);
                final class StickerAddCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((TextStyleView) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * The new sticker is added to the view and bound only when replaceSticker
                     * finishes, which happens whether the typeface loaded or failed.
                     */
                    public final void invoke(TextStyleView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ((StickerView) getView(TextStickerPresenter.this).findViewById(ResourceIds.Id.sticker_view)).addSticker(it);
                        getFragment(TextStickerPresenter.this).bindSticker(it);
                    }

                    StickerAddCallback() {
                        super(1);
                    }
                }

                replaceSticker(textSticker, textOption, new StickerAddCallback());
            }
        }
    }

    /**
     * Edits the bound sticker's own style in place. Mask 6 then reuses that style and takes
     * replaceAndInvalidate as the completion, so the view swaps in the resized sticker and rebinds
     * it.
     */
    private final void updateTextSticker(String text) {
        if (!TextUtils.isEmpty((CharSequence)text)) {
            TextStyleView textSticker = fragment.getSticker();
            if (textSticker != null) {
                textSticker.getTextStyle().setText(text);
                replaceStickerWithDefaults$default(this, textSticker, null, null, 6, null);
            }
        }
    }

    /**
     * Kotlin default-argument bridge. Bit 2 replaces textOption with the sticker's current style,
     * and bit 4 replaces onFinish with a reference to replaceAndInvalidate. Bit 1 is not checked,
     * so textSticker is always used as given.
     */
    public static void replaceStickerWithDefaults$default(TextStickerPresenter presenter, TextStyleView textSticker, TextOption textOption, Function1 onFinish, int mask, Object marker) {
        final class ReplaceAndInvalidateRef extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((TextStyleView) o);
                return Unit.INSTANCE;
            }

            public final void invoke(TextStyleView p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                refreshStickerFor((TextStickerPresenter) receiver, p1);
            }

            ReplaceAndInvalidateRef(TextStickerPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(TextStickerPresenter.class);
            }

            @Override
            public final String getName() {
                return "replaceAndInvalidate";
            }

            @Override
            public final String getSignature() {
                return "replaceAndInvalidate(Lcom/telvofen/pictext/sticker/view/TextSticker;)V";
            }
        }

        if ((mask & 2) != 0) {
            textOption = textSticker.getTextStyle();
        }

        if ((mask & 4) != 0) {
            onFinish = new ReplaceAndInvalidateRef(presenter);
        }

        presenter.replaceSticker(textSticker, textOption, onFinish);
    }

    /**
     * Applies the option to the sticker first, then requests the typeface by name. The result
     * arrives through one of the two callbacks, and onFinish runs from either of them.
     */
    public final void replaceSticker( TextStyleView textSticker, TextOption textOption, Function1<? super TextStyleView, kotlin.Unit> onFinish) {
        Intrinsics.checkParameterIsNotNull(textSticker, "textSticker");
        Intrinsics.checkParameterIsNotNull(textOption, "textOption");
        Intrinsics.checkParameterIsNotNull(onFinish, "onFinish");
        textSticker.setTextStyle(textOption);
        textSticker.applyTextStyle();
        final class TypefaceLoadCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Typeface) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Typeface typeface) {
                Intrinsics.checkParameterIsNotNull(typeface, "typeface");
                // Sizes a blank drawable to the text as measured in the loaded typeface. It then
                // applies that typeface with the option's style value through Typeface.create
                // before resizing.
                textSticker.setDrawable(createTextDrawableFor(TextStickerPresenter.this, textSticker.getTextStyle().getText(), typeface));
                textSticker.setTypeface(Typeface.create(typeface, textSticker.getTextStyle().getStyle()));
                textSticker.resizeText();
                onFinish.invoke(textSticker);
            }

            TypefaceLoadCallback() {
                super(1);
            }
        }
        fontViewModel.getTypeFace(textSticker.getTextStyle().getTypefaceName(), new TypefaceLoadCallback(), new TextReplaceErrorHandler(textSticker, onFinish));
    }

    /**
     * Completion used by the update path: it swaps the edited sticker into the view, redraws it
     * and binds it to the fragment again.
     */
    private final void replaceAndInvalidate(TextStyleView textSticker) {
        ((StickerView) getView().findViewById(ResourceIds.Id.sticker_view)).replace(textSticker);
        ((StickerView) getView().findViewById(ResourceIds.Id.sticker_view)).invalidate();
        fragment.bindSticker(textSticker);
    }

    private final Drawable createTextDrawable(String text, Typeface typeface) {
        List lines = StringsKt.split(text, new String[]{"\n"}, false, 0);
        int height = 0;
        int width = 0;
        Iterator lineIterator = lines.iterator();

        while(lineIterator.hasNext()) {
            String line = (String)lineIterator.next();
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            Resources resources = fragment.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "fragment.resources");
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            paint.setTextSize(64.0F * displayMetrics.density);
            paint.setTypeface(typeface);
            Rect bounds = new Rect();
            paint.getTextBounds(line, 0, line.length(), bounds);
            height += bounds.height();
            width = Math.max(width, bounds.width());
        }

        // Scales the width to 80 percent, truncated to an int; the height is left unscaled.
        width = (int)((float)width * 0.8F);
        Logger.log("W x H: [%s,%s]", width, height);
        GradientDrawable drawable = new GradientDrawable();
        // Only the size is set, with no colors.
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(width, height);
        return (Drawable)drawable;
    }

    /**
     * Dispatches on the request code alone; resultCode is not read.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case 20:
                // When data or its text is missing, case 20 falls through into case 21. The same
                // checks fail there and fall into default, so nothing happens.
                if (data != null) {
                    String addedText = data.getStringExtra("PARAM_TEXT");
                    if (addedText != null) {
                        addTextSticker(addedText);
                        break;
                    }
                }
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

    /**
     * Empty companion holder; the second constructor takes a marker and just delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaults) {
            this();
        }
    }
}
