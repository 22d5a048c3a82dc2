/*
 * Wires the sticker editor's text-options bar: three tool buttons each toggle one panel (color,
 * font, style), and opening a panel closes the others. Every style control edits the text style of
 * the fragment's current sticker, doing nothing when there is none, then redraws it through the
 * StickerView or through TextStickerEditorFragment.updateStickerText. The font panel observes
 * FontViewModel's font-list state: a Success hands a paged LiveData list to a new FontListAdapter,
 * and an ErrorResource shows the error view, whose retry requests again with the shared paging
 * config. No control responds until bind has installed the listeners.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.telvofen.pictext.R;
import com.telvofen.pictext.common.view.custom.RecyclerViewGroup;
import com.telvofen.pictext.editor.view.PaletteBarCustomView;
import com.telvofen.pictext.font.view.FontViewModel;
import com.xiaopo.flying.sticker.StickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextOptionsViewHolder extends BaseViewHolder {
    private final TextStickerEditorFragment fragment;
    private final PagedList.Config config;
    private FontViewModel fontViewModel;
    private RecyclerView.LayoutManager viewManager;
    /**
     * Replaced on every successful font-list state; the PagedList observer reads this field, so it
     * always submits to the current adapter.
     */
    private FontListAdapter viewAdapter;

    public TextOptionsViewHolder(final TextStickerEditorFragment fragment, final FontViewModel fontViewModel) {
        // The fragment's root view becomes the holder's view, so the lookups below search the
        // whole fragment layout.
        super(checkedView(fragment));
        this.fragment = fragment;
        this.fontViewModel = fontViewModel;

        // Shared by the first load and every retry: pages of 20 with a first load hint of 20, and
        // a prefetch distance of 10 so the next page is requested once reading comes within 10
        // items of the loaded end. With placeholders on, the list is sized to the full count and
        // unloaded rows are null.
        config = new PagedList.Config.Builder()
                .setPageSize(20)
                .setInitialLoadSizeHint(20)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(true)
                .build();
    }

    private static View checkedView(TextStickerEditorFragment fragment) {
        return fragment.getView();
    }

    @Override
    public void bind() {
        setupColorControls();
        // Besides the picker button, this subscribes to the font list and may start its first
        // load.
        setupFontControls();
        setupStyleControls();
    }

    private void setupColorControls() {
        Button view = getView().findViewById(R.id.button_color_picker);
        view.setOnClickListener(v -> {
            toggleOptionPanel(getView().findViewById(R.id.button_color_picker), getView().findViewById(R.id.layout_text_option_color));
        });

        PaletteBarCustomView palette = getView().findViewById(R.id.palette_bar_custom_view);
        palette.setColorMarginPx(0);

        palette.setListener(color -> {
            // With no sticker selected the picked color is ignored; otherwise applyTextStyle
            // renders the new color, and replace plus invalidate make the StickerView redraw with
            // it.
            final TextStyleView sticker = fragment.getSticker();
            if (sticker != null) {
                sticker.getTextStyle().setColor(color);
                sticker.applyTextStyle();
                ((StickerView) getView().findViewById(R.id.sticker_view)).replace(sticker);
                ((StickerView) getView().findViewById(R.id.sticker_view)).invalidate();
            }
        });

        AppCompatSeekBar alphaSeekBar = getView().findViewById(R.id.seek_bar_text_color_alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // fromUser is not checked, so a programmatic setProgress from syncAlphaProgress
                // also writes the alpha back and redraws the sticker.
                final TextStyleView sticker = fragment.getSticker();
                if (sticker != null) {
                    sticker.getTextStyle().setAlpha(value);
                    sticker.applyTextStyle();
                    ((StickerView) getView().findViewById(R.id.sticker_view)).replace(sticker);
                    ((StickerView) getView().findViewById(R.id.sticker_view)).invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Pulls the sticker's stored alpha into the slider so the control matches the style; with no
     * sticker the slider keeps its position.
     */
    public void syncAlphaProgress() {
        TextStyleView sticker = fragment.getSticker();
        if (sticker != null) {
            AppCompatSeekBar alphaSeekBar = getView().findViewById(R.id.seek_bar_text_color_alpha);
            alphaSeekBar.setProgress(sticker.getTextStyle().getAlpha());
        }
    }

    private void setupFontControls() {
        final Button view = getView().findViewById(R.id.button_font_picker);
        view.setOnClickListener(v -> {
            toggleOptionPanel(getView().findViewById(R.id.button_font_picker), getView().findViewById(R.id.recycler_view_group));
        });

        // The font list is observed from the start, not on first opening of the font panel.
        loadFontList();
    }

    private void setupStyleControls() {
        final Button view = getView().findViewById(R.id.button_style_picker);
        view.setOnClickListener(v -> {
            toggleOptionPanel(getView().findViewById(R.id.button_style_picker), getView().findViewById(R.id.layout_text_option_style));
        });

        final ImageButton buttonBold = getView().findViewById(R.id.image_button_text_style_bold);
        buttonBold.setOnClickListener(v -> {
            // applyStyle toggles bold against the current style, then refreshStyleButtons re-reads
            // the stored style, so the highlights follow the model rather than the tap.
            applyStyle(Typeface.BOLD);
            refreshStyleButtons();
        });

        final ImageButton buttonItalic = getView().findViewById(R.id.image_button_text_style_italic);
        buttonItalic.setOnClickListener(v -> {
            applyStyle(Typeface.ITALIC);
            refreshStyleButtons();
        });

        // 8 = underline decoration flag
        final ImageButton buttonUnderline = getView().findViewById(R.id.image_button_text_style_underline);
        buttonUnderline.setOnClickListener(v -> {
            // XOR flips only the underline bit, leaving strike-through as it was.
            toggleDecoration(Paint.UNDERLINE_TEXT_FLAG);
            refreshStyleButtons();
        });

        // 16 = strike-through decoration flag
        final ImageButton buttonStrikeThrough = getView().findViewById(R.id.image_button_text_style_strike_through);
        buttonStrikeThrough.setOnClickListener(v -> {
            toggleDecoration(Paint.STRIKE_THRU_TEXT_FLAG);
            refreshStyleButtons();
        });

        final ImageButton buttonAlignLeft = getView().findViewById(R.id.image_button_text_style_format_align_left);
        buttonAlignLeft.setOnClickListener(v -> {
            // Alignment is set, not toggled: tapping the active alignment again leaves it
            // selected.
            applyAlignment(Layout.Alignment.ALIGN_LEFT);
            refreshStyleButtons();
        });

        final ImageButton buttonAlignCenter = getView().findViewById(R.id.image_button_text_style_format_align_center);
        buttonAlignCenter.setOnClickListener(v -> {
            applyAlignment(Layout.Alignment.ALIGN_CENTER);
            refreshStyleButtons();
        });

        final ImageButton buttonAlignRight = getView().findViewById(R.id.image_button_text_style_format_align_right);
        buttonAlignRight.setOnClickListener(v -> {
            applyAlignment(Layout.Alignment.ALIGN_RIGHT);
            refreshStyleButtons();
        });
    }

    private void toggleOptionPanel(View button, View panel) {
        // Hidden panel: close all, open this one and highlight its button. Visible panel: closing
        // all closes it too. For example, with the color panel open, tapping the font button hides
        // color, resets its button and shows the font list.
        if (ViewUtils.isHidden(panel)) {
            hideOptionPanels();
            ViewUtils.show(panel);
            button.setBackgroundResource(R.color.cuttleFish);
        } else {
            hideOptionPanels();
        }
    }

    public void refreshStyleButtons() {
        // All seven buttons are reset to transparent first, so a style removed since the last
        // refresh loses its highlight; then only what the style holds is lit.
        TextStyleView sticker = fragment.getSticker();
        if (sticker != null) {
            ((ImageButton) getView().findViewById(R.id.image_button_text_style_bold)).setBackgroundResource(R.color.colorTransparent);
            ((ImageButton) getView().findViewById(R.id.image_button_text_style_italic)).setBackgroundResource(R.color.colorTransparent);
            ((ImageButton) getView().findViewById(R.id.image_button_text_style_underline)).setBackgroundResource(R.color.colorTransparent);
            ((ImageButton) getView().findViewById(R.id.image_button_text_style_strike_through)).setBackgroundResource(R.color.colorTransparent);
            ((ImageButton) getView().findViewById(R.id.image_button_text_style_format_align_left)).setBackgroundResource(R.color.colorTransparent);
            ((ImageButton) getView().findViewById(R.id.image_button_text_style_format_align_center)).setBackgroundResource(R.color.colorTransparent);
            ((ImageButton) getView().findViewById(R.id.image_button_text_style_format_align_right)).setBackgroundResource(R.color.colorTransparent);

            // BOLD_ITALIC lights both bold and italic, and NORMAL lights neither.
            switch (sticker.getTextStyle().getStyle()) {
                case Typeface.NORMAL:
                    break;
                case Typeface.BOLD:
                    ((ImageButton) getView().findViewById(R.id.image_button_text_style_bold)).setBackgroundResource(R.color.cuttleFish);
                    break;
                case Typeface.ITALIC:
                    ((ImageButton) getView().findViewById(R.id.image_button_text_style_italic)).setBackgroundResource(R.color.cuttleFish);
                    break;
                case Typeface.BOLD_ITALIC:
                    ((ImageButton) getView().findViewById(R.id.image_button_text_style_bold)).setBackgroundResource(R.color.cuttleFish);
                    ((ImageButton) getView().findViewById(R.id.image_button_text_style_italic)).setBackgroundResource(R.color.cuttleFish);
                    break;
            }

            // Decorations are separate bits, so underline and strike-through can both be lit.
            if (BitFlagUtils.hasFlag(sticker.getTextStyle().getFlags(), Paint.UNDERLINE_TEXT_FLAG)) {
                ((ImageButton) getView().findViewById(R.id.image_button_text_style_underline)).setBackgroundResource(R.color.cuttleFish);
            }
            if (BitFlagUtils.hasFlag(sticker.getTextStyle().getFlags(), Paint.STRIKE_THRU_TEXT_FLAG)) {
                ((ImageButton) getView().findViewById(R.id.image_button_text_style_strike_through)).setBackgroundResource(R.color.cuttleFish);
            }


            Layout.Alignment alignment = sticker.getTextStyle().getAlignment();
            // ALIGN_NORMAL and ALIGN_OPPOSITE have no button of their own, so none of the three
            // alignment buttons is lit for them.
            switch (alignment) {
                case ALIGN_NORMAL:
                    break;
                case ALIGN_OPPOSITE:
                    break;
                case ALIGN_CENTER:
                    ((ImageButton) getView().findViewById(R.id.image_button_text_style_format_align_center)).setBackgroundResource(R.color.cuttleFish);
                    break;
                case ALIGN_LEFT:
                    ((ImageButton) getView().findViewById(R.id.image_button_text_style_format_align_left)).setBackgroundResource(R.color.cuttleFish);
                    break;
                case ALIGN_RIGHT:
                    ((ImageButton) getView().findViewById(R.id.image_button_text_style_format_align_right)).setBackgroundResource(R.color.cuttleFish);
                    break;
            }
        }
    }

    private void hideOptionPanels() {
        // A button is reset only when its panel was visible, so panels already hidden leave their
        // buttons untouched.
        final FrameLayout panelColor = getView().findViewById(R.id.layout_text_option_color);
        if (ViewUtils.isVisible(panelColor)) {
            ViewUtils.hide(panelColor);
            ((Button) getView().findViewById(R.id.button_color_picker)).setBackgroundResource(R.color.colorTransparent);
        }

        final RecyclerViewGroup panelFont = getView().findViewById(R.id.recycler_view_group);
        if (ViewUtils.isVisible(panelFont)) {
            ViewUtils.hide(panelFont);
            ((Button) getView().findViewById(R.id.button_font_picker)).setBackgroundResource(R.color.colorTransparent);
        }

        final FrameLayout panelStyle = getView().findViewById(R.id.layout_text_option_style);
        if (ViewUtils.isVisible(panelStyle)) {
            ViewUtils.hide(panelStyle);
            ((Button) getView().findViewById(R.id.button_style_picker)).setBackgroundResource(R.color.colorTransparent);
        }
    }

    /**
     * Treats bold and italic as two toggles stored in one style value. Tapping the active single
     * style clears it (BOLD + bold gives NORMAL); from NORMAL the tapped style is set; from
     * BOLD_ITALIC the tapped half is removed (bold gives ITALIC); the remaining case adds the
     * other half.
     */
    private void applyStyle(int style) {
        TextStyleView sticker = fragment.getSticker();
        if (sticker != null) {
            if (sticker.getTextStyle().getStyle() == style) {
                sticker.getTextStyle().setStyle(Typeface.NORMAL);
            } else if (sticker.getTextStyle().getStyle() == Typeface.NORMAL) {
                sticker.getTextStyle().setStyle(style);
            } else if (sticker.getTextStyle().getStyle() == Typeface.BOLD_ITALIC) {
                switch (style) {
                    case Typeface.BOLD:
                        sticker.getTextStyle().setStyle(Typeface.ITALIC);
                        break;
                    case Typeface.ITALIC:
                        sticker.getTextStyle().setStyle(Typeface.BOLD);
                        break;
                }
            } else {
                // Reached when one of bold or italic is set and the other is tapped, e.g. ITALIC +
                // bold gives BOLD_ITALIC.
                sticker.getTextStyle().setStyle(Typeface.BOLD_ITALIC);
            }
            TextStickerEditorFragment.updateStickerText(fragment, sticker, null, 2, null);
        }
    }

    private void toggleDecoration(int decoration) {
        TextStyleView sticker = this.fragment.getSticker();
        if (sticker != null) {
            // Worked case: flags 24 (underline 8 plus strike-through 16) toggled with 8 gives 16,
            // so only strike-through remains; toggling 8 again restores 24.
            sticker.getTextStyle().setFlags(sticker.getTextStyle().getFlags() ^ decoration);
            TextStickerEditorFragment.updateStickerText(fragment, sticker, null, 2, null);
        }
    }

    private void applyAlignment(Layout.Alignment alignment) {
        TextStyleView sticker = this.fragment.getSticker();
        if (sticker != null) {
            sticker.getTextStyle().setAlignment(alignment);
            // Both the stored style and the sticker's own alignment are set so the saved style and
            // the rendered text agree; the redraw goes through refreshSticker rather than
            // updateStickerText.
            sticker.setTextAlign(alignment);
            refreshSticker(sticker);
        }
    }

    /**
     * resizeText must run before the sticker view redraws, so that the new alignment is
     * measured.
     */
    private void refreshSticker(TextStyleView sticker) {
        sticker.resizeText();
        ((StickerView) getView().findViewById(R.id.sticker_view)).replace(sticker);
        ((StickerView) getView().findViewById(R.id.sticker_view)).invalidate();
    }

    private void loadFontList() {
        Logger.log("-");
        // Tied to the fragment's lifecycle, so states arrive only while it is at least started,
        // and the observer is dropped when it is destroyed.
        fontViewModel.getFontListState().observe(this.fragment, new Observer<Resource<LiveData<PagedList<FontEntity>>>>() {
            @Override
            public void onChanged(Resource<LiveData<PagedList<FontEntity>>> result) {
                // Other Resource states are ignored here, so the loading view shown before a
                // request stays up until a Success or ErrorResource arrives.
                if (result instanceof Success) {
                    setupFontList(((Success<LiveData<PagedList<FontEntity>>>) result).getData());
                } else if (result instanceof ErrorResource) {
                    hideLoading(((ErrorResource) result).getError());
                }
            }
        });

        // The error view's retry loads the list again.
        ((RecyclerViewGroup) getView().findViewById(R.id.recycler_view_group)).setOnRetryClick(() -> {
            ((RecyclerViewGroup) getView().findViewById(R.id.recycler_view_group)).showLoading();
            // Both retry and the first load use the same config, so a retried list pages the same
            // way.
            fontViewModel.getFontList(config);
        });

        // A load starts only when the view model holds no state yet; an existing state reaches the
        // observer above once it becomes active, and no new request is made.
        if (fontViewModel.getFontListState().getValue() == null) {
            Logger.log("-");
            ((RecyclerViewGroup) getView().findViewById(R.id.recycler_view_group)).showLoading();
            fontViewModel.getFontList(config);
        }
    }

    private void setupFontList(LiveData<PagedList<FontEntity>> fontList) {
        ((RecyclerViewGroup) getView().findViewById(R.id.recycler_view_group)).showContent();

        // A fresh layout manager and adapter are built for each successful state, so a retried or
        // reloaded list starts from a clean adapter.
        viewManager = new LinearLayoutManager(getView().getContext());
        viewAdapter = new FontListAdapter(
                (name, position, onSuccess, onError) -> {
                    onLoadFont(name, position, onSuccess, onError);
                    return Unit.INSTANCE;
                },
                font -> {
                    fontItemClicked(font);
                    return Unit.INSTANCE;
                });

        RecyclerView recyclerView = (RecyclerView) ((RecyclerViewGroup) getView().findViewById(R.id.recycler_view_group)).findCachedViewById(R.id.recycler_view);
        // Tells RecyclerView that item changes never alter its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(viewManager);
        recyclerView.setAdapter(viewAdapter);

        final Drawable divider = AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider);
        // The divider is added only when the drawable resolves and the list has none yet. Otherwise
        // the list shows no separators, or keeps the one it has.
        if (divider != null && recyclerView.getItemDecorationCount() == 0) {
            final DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(divider);
            recyclerView.addItemDecoration(decoration);
        }

        fontList.observe(fragment, new Observer<PagedList<FontEntity>>() {
            @Override
            public void onChanged(PagedList<FontEntity> fonts) {
                // Null emissions are skipped; each non-null PagedList goes to whichever adapter
                // the field holds.
                if (fonts != null)
                    viewAdapter.submitList(fonts);
            }
        });
    }

    private void onLoadFont(final String name, final int position, Function2<? super Typeface, ? super Integer, Unit> onSuccess, Function2<? super Throwable, ? super Integer, Unit> onError) {
        Logger.log("onLoadFont " + name);
        // The Kotlin callbacks are wrapped so the view model receives Function2 values that
        // forward the typeface or the error, together with the item position, back to the adapter.
        fontViewModel.getTypeFace(name, position, new TypefaceCallbackAdapter(onSuccess), new ErrorCallbackAdapter(onError));
    }

    /**
     * Switches the font panel to its error state; the retry handler installed in loadFontList
     * reloads from there.
     */
    private void hideLoading(Throwable error) {
        ((RecyclerViewGroup) getView().findViewById(R.id.recycler_view_group)).showError();
    }

    private void fontItemClicked(final FontEntity font) {
        Logger.log("Clicked: " + font.getName());

        TextStyleView sticker = fragment.getSticker();
        if (sticker != null) {
            // Only a font whose entity already carries a typeface can be applied; the style stores
            // the font's name, not the Typeface object.
            if (font.getTypeface() != null) {
                sticker.getTextStyle().setTypefaceName(font.getName());
                TextStickerEditorFragment.updateStickerText(fragment, sticker, null, 2, null);
            } else {
                // Otherwise a snackbar offers the font installer; with no root view nothing is
                // shown, and with no attached activity at tap time the action does nothing.
                View rootView = fragment.getView();
                if (rootView != null) {
                    Snackbar snackbar = Snackbar.make(
                            rootView,
                            fragment.getString(R.string.msg_font_not_installed),
                            Snackbar.LENGTH_LONG);

                    snackbar.setAction(R.string.msg_btn_install, v -> {
                        final FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            ActivityUtils.openFontInstaller(activity);
                        }
                    }).show();
                }
            }
        }
    }

}
