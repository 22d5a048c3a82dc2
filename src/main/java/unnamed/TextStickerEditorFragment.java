/*
 * Runs an editor screen where text stickers are placed over a picked image, with two sliding
 * option panels, a banner ad and an app-update prompt. onCreate looks up four view models and
 * builds a default text option. onViewCreated restores the saved image, wires up taps, starts the
 * ad and update observers, and sets up three helpers that are created lazily on first use. Taps on
 * the background or the image, and back presses, open and close the text-option and sticker-option
 * panels; a back press with both panels hidden leads to an exit confirmation or the default back
 * action. Permission and activity results go to the helpers, and views are read through a by-id
 * cache that is emptied when the view is destroyed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvofen.pictext.R;
import com.telvofen.pictext.ads.view.AdMobViewModel;
import com.telvofen.pictext.font.view.FontViewModel;
import com.telvofen.pictext.image.view.ImageViewModel;
import com.telvofen.pictext.update.view.AppUpdateViewModel;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.StickerView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class TextStickerEditorFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Each factory below reads fontViewModel or imageViewModel when invoke runs, not when the fragment
     * is constructed. No holder may be requested before onCreate has assigned those fields.
     */
    private final Lazy textOptionViewHolder;
    private final Lazy imagePickerViewHolder;
    private final Lazy stickerViewHolder;

    private String imageUri;
    private AdMobViewModel adMobViewModel;
    private FontViewModel fontViewModel;
    private ImageViewModel imageViewModel;
    private AppUpdateViewModel appUpdateViewModel;
    /**
     * False unless setExitConfirmationEnabled sets it. When true, a back press with both panels
     * hidden shows ExitConfirmationDialog instead of running the default back action.
     */
    private boolean exitConfirmationEnabled;
    /**
     * Null until bindSticker stores the sticker being edited.
     */
    private TextStyleView sticker;
    /**
     * Created on the first findCachedViewById call and emptied in onDestroyView.
     */
    private HashMap findViewCache;

    public TextStickerEditorFragment() {
        super();
        this.imageUri = "";
        this.textOptionViewHolder = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new TextOptionsViewHolder(TextStickerEditorFragment.this, TextStickerEditorFragment.this.fontViewModel);
            }
        });
        this.imagePickerViewHolder = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new ImagePickerViewHolder(TextStickerEditorFragment.this, TextStickerEditorFragment.this.imageViewModel);
            }
        });
        this.stickerViewHolder = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new TextStickerPresenter(TextStickerEditorFragment.this, TextStickerEditorFragment.this.fontViewModel);
            }
        });
    }

    /**
     * Starts with the default typeface from onCreate, and bindSticker replaces it with the
     * selected sticker's style.
     */
    public TextOption lastSelectedTextOption;

    public final TextOption getLastSelectedTextOption() {
        return lastSelectedTextOption;
    }

    public final TextStyleView getSticker() {
        return sticker;
    }

    public final void setExitConfirmationEnabled(boolean exitConfirmationEnabled) {
        this.exitConfirmationEnabled = exitConfirmationEnabled;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All four view models must be set here, before onViewCreated, because the observers,
        // onResume and the lazy helper factories read these fields.
        this.adMobViewModel = (AdMobViewModel) ViewModelLookup.getViewModel(this, Reflection.getOrCreateKotlinClass(AdMobViewModel.class), null, null, null, Parameters.emptyParameters());
        this.fontViewModel = (FontViewModel) ViewModelLookup.getViewModel(this, Reflection.getOrCreateKotlinClass(FontViewModel.class), null, null, null, Parameters.emptyParameters());
        this.imageViewModel = (ImageViewModel) ViewModelLookup.getViewModel(this, Reflection.getOrCreateKotlinClass(ImageViewModel.class), null, null, null, Parameters.emptyParameters());
        this.appUpdateViewModel = (AppUpdateViewModel) ViewModelLookup.getViewModel(this, Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class), null, null, null, Parameters.emptyParameters());
        String defaultTypefaceName = getString(R.string.default_typeface_name);
        // Only the typeface name is given; the mask keeps the other values at their defaults.
        lastSelectedTextOption = new TextOption(null, 0, 0, defaultTypefaceName, 0, 0, null, 119, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_text_sticker_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log("-");
        // The bundle is present only when the fragment is recreated, and the image is reloaded
        // only if the URI key was saved.
        if (savedInstanceState != null) {
            String string = savedInstanceState.getString("SAVED_INSTANCE_PARAM_IMAGE_URI");
            if (string != null) {
                // This can be the first access to the image picker holder, which creates it with
                // the imageViewModel set in onCreate.
                getImagePickerViewHolder().loadImage(string);
            }
        }
        bindClickListeners();
        observeAds();
        getImagePickerViewHolder().setupButtons();
        // Each get in this sequence creates its holder on first use, and by now onCreate has set
        // the view models the factories read.
        getTextOptionViewHolder().bind();
        getStickerViewHolder().setUpViews();
        observeAppUpdate();
    }

    private final void bindClickListeners() {
        ((ConstraintLayout) findCachedViewById(ResourceIds.Id.layout_background)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImageView imageView = (ImageView) TextStickerEditorFragment.this.findCachedViewById(ResourceIds.Id.image_view_editor);
                // Tapping the background only toggles the panels once an image is shown.
                if (imageView.getDrawable() != null) {
                    TextStickerEditorFragment.this.toggleOptionPanels();
                }
            }
        });
        // Unlike a tap on the background, a tap on the image view toggles the panels without
        // checking for a drawable.
        ImageView imageView = (ImageView) findCachedViewById(ResourceIds.Id.image_view_editor);
        imageView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextStickerEditorFragment.this.toggleOptionPanels();
            }
        });
    }

    private final void observeAds() {
        Logger.log("-");
        // Observing with the fragment as lifecycle owner delivers updates only while it is started
        // and drops the observer when it is destroyed. States other than Success are ignored.
        this.adMobViewModel.getAdStatus().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource state = (Resource) o;
                if (state instanceof Success) {
                    TextStickerEditorFragment.this.setAdVisible(((Boolean) ((Success) state).getData()).booleanValue());
                }
            }
        });
        AdView adView = (AdView) findCachedViewById(ResourceIds.Id.ad_view);
        // The banner loads into ad_view, and its visibility follows the status observed above.
        this.adMobViewModel.requestBannerAds(adView);
    }

    private final void observeAppUpdate() {
        this.appUpdateViewModel.getUiState().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource state = (Resource) o;
                // Only a Success state carries an AppUpdateConfig; any other state does nothing.
                if (state instanceof Success) {
                    TextStickerEditorFragment.this.showUpdatePrompt((AppUpdateConfig) ((Success) state).getData());
                }
            }
        });
    }

    private final void setAdVisible(boolean isAdVisible) {
        Logger.log("-");
        // The banner is only ever made visible here, never hidden. A false result keeps whatever
        // visibility it has.
        if (isAdVisible) {
            AdView adView = (AdView) findCachedViewById(ResourceIds.Id.ad_view);
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing happens when getActivity() is null, because the dialog helper needs it as the context. One
     * callback shows the update dialog directly. The other requests an update first and shows the
     * dialog only when the result is true.
     */
    private final void showUpdatePrompt(AppUpdateConfig config) {
        Logger.log("-");
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            Function0 onShowUpdateDialog = new Function0() {
                @Override
                public Object invoke() {
                    TextStickerEditorFragment.this.showAppUpdateDialog();
                    return Unit.INSTANCE;
                }
            };
            Function0 onRequestUpdate = new Function0() {
                @Override
                public Object invoke() {
                    // The dialog appears only when the first callback receives true. A false
                    // value, or a call to the second callback, shows nothing.
                    TextStickerEditorFragment.this.appUpdateViewModel.checkLastOptionalUpdateShownExpired(new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            if (((Boolean) o).booleanValue()) {
                                TextStickerEditorFragment.this.showAppUpdateDialog();
                            }
                            return Unit.INSTANCE;
                        }
                    }, new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            };
            AppUpdateDialogHelper.showUpdateDialog(hostActivity, config, onShowUpdateDialog, onRequestUpdate);
        }
    }

    /**
     * At most one update dialog is shown: none is added while one tagged TAG_APP_UPDATE_DIALOG is
     * still found, or when getFragmentManager() returns null.
     */
    private final void showAppUpdateDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            if (fragmentManager.findFragmentByTag("TAG_APP_UPDATE_DIALOG") == null) {
                new AppUpdateDialogFragment().show(fragmentManager, "TAG_APP_UPDATE_DIALOG");
            }
        }
    }

    // When bit 2 of the mask is set, the sticker's own text option is used.
    public static void updateStickerText(TextStickerEditorFragment fragment, TextStyleView textSticker, TextOption textOption, int defaultsMask, Object marker) {
        // Example: a mask of 2 or 3 gives 2 after the AND, so the sticker's current style is
        // reapplied. A mask of 0 or 1 gives 0, so the textOption argument is used.
        fragment.updateStickerText(textSticker, (defaultsMask & 2) != 0 ? textSticker.getTextStyle() : textOption);
    }

    public final void updateStickerText(TextStyleView textSticker, TextOption textOption) {
        TextStickerPresenter.replaceStickerWithDefaults$default(getStickerViewHolder(), textSticker, textOption, null, 4, null);
    }

    public final void bindSticker(TextStyleView sticker) {
        // The sticker and its style are both stored before the text panel is shown and its alpha
        // and style controls are refreshed.
        this.sticker = sticker;
        this.lastSelectedTextOption = sticker.getTextStyle();
        showTextOption();
        getTextOptionViewHolder().syncAlphaProgress();
        getTextOptionViewHolder().refreshStyleButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first start, so the update config is requested
        // each time the fragment returns to the foreground.
        this.appUpdateViewModel.fetchAppUpdateConfig();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result goes to the image picker holder, whatever its request code.
        getImagePickerViewHolder().onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Every result goes to both holders. Request code 31 is the one handleBackPressed gives the
     * exit confirmation dialog. It finishes getActivity() whatever the resultCode is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        getImagePickerViewHolder().onActivityResult(requestCode, resultCode, intent);
        getStickerViewHolder().handleActivityResult(requestCode, resultCode, intent);
        if (requestCode == 31) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private final void toggleOptionPanels() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_text_option);
        // While the text panel is visible, a tap hides only that panel. Otherwise it flips the
        // sticker panel: with both panels hidden, one tap shows the sticker panel and the next
        // hides it. Both paths first call invalidateHandlingSticker on the sticker view.
        if (ViewUtils.isVisible((View) linearLayout)) {
            StickerView stickerView = (StickerView) findCachedViewById(ResourceIds.Id.sticker_view);
            StickerViewUtilsKt.invalidateHandlingSticker(stickerView);
            hideTextOption();
            return;
        }
        StickerView stickerView2 = (StickerView) findCachedViewById(ResourceIds.Id.sticker_view);
        StickerViewUtilsKt.invalidateHandlingSticker(stickerView2);
        toggleStickerOption();
    }

    private final void toggleStickerOption() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_option);
        if (ViewUtils.isVisible((View) linearLayout)) {
            hideStickerOption();
        } else {
            showStickerOption();
        }
    }

    private final void showStickerOption() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_option);
        // The panel is made visible before animating so that the slide-in can be seen.
        // setListener(null) is needed because a ViewPropertyAnimator keeps its listener for later
        // animations; without it, the listener from hideStickerOption would hide the panel again
        // when this slide-in ends.
        ViewUtils.show((View) linearLayout);
        ((LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_option)).animate().translationX(0.0f).alpha(1.0f).setListener(null);
    }

    public final void hideStickerOption() {
        ViewPropertyAnimator animate = ((LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_option)).animate();
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_option);
        // Slides the panel right by its own width while fading it out; for example, a panel 300 px
        // wide reaches translationX 300. It stays laid out during the slide and is hidden only
        // when the animation ends.
        animate.translationX((float) linearLayout.getWidth()).alpha(0.0f).setListener((Animator.AnimatorListener) new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LinearLayout layout = (LinearLayout) TextStickerEditorFragment.this.findCachedViewById(ResourceIds.Id.layout_partial_sticker_option);
                ViewUtils.hide((View) layout);
            }
        });
    }

    public final void showTextOption() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_text_option);
        // This follows showStickerOption on the vertical axis, and clearing the listener stops the
        // one from hideTextOption firing when this slide-in ends.
        ViewUtils.show((View) linearLayout);
        ((LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_text_option)).animate().translationY(0.0f).alpha(1.0f).setListener(null);
    }

    public final void hideTextOption() {
        ViewPropertyAnimator animate = ((LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_text_option)).animate();
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_text_option);
        // Slides the panel down by its own height while fading it out, and hides it only once the
        // animation ends.
        animate.translationY((float) linearLayout.getHeight()).alpha(0.0f).setListener((Animator.AnimatorListener) new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LinearLayout layout = (LinearLayout) TextStickerEditorFragment.this.findCachedViewById(ResourceIds.Id.layout_partial_sticker_text_option);
                ViewUtils.hide((View) layout);
            }
        });
    }

    @Override
    public void handleBackPressed(Function0<Unit> onBackPressed) {
        // A back press takes exactly one step, in this order: hide a visible text panel, else hide
        // a visible sticker panel, else show the exit confirmation if it is enabled, else run
        // onBackPressed.
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_text_option);
        if (ViewUtils.isVisible((View) linearLayout)) {
            hideTextOption();
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(ResourceIds.Id.layout_partial_sticker_option);
        if (ViewUtils.isVisible((View) linearLayout2)) {
            hideStickerOption();
        } else if (this.exitConfirmationEnabled) {
            ExitConfirmationDialog exitConfirmationDialog = new ExitConfirmationDialog();
            // Request code 31 routes the dialog's result to onActivityResult, which finishes the
            // activity.
            exitConfirmationDialog.setTargetFragment(this, 31);
            exitConfirmationDialog.show(getFragmentManager(), "TAG_CONFIRMATION_EXIT_DIALOG");
        } else {
            onBackPressed.invoke();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the key that onViewCreated reads to reload the image.
        outState.putString("SAVED_INSTANCE_PARAM_IMAGE_URI", this.imageUri);
    }

    public final void setImageUri(String str) {
        this.imageUri = str;
    }

    private final TextOptionsViewHolder getTextOptionViewHolder() {
        // getValue creates the holder on its first call and returns that same holder afterwards.
        return (TextOptionsViewHolder) this.textOptionViewHolder.getValue();
    }

    private final ImagePickerViewHolder getImagePickerViewHolder() {
        return (ImagePickerViewHolder) this.imagePickerViewHolder.getValue();
    }

    private final TextStickerPresenter getStickerViewHolder() {
        return (TextStickerPresenter) this.stickerViewHolder.getValue();
    }

    /**
     * Views are cached by id. A null from findViewById is stored too, but get returns null for it,
     * so that id is looked up again next time. When getView() returns null nothing is cached.
     */
    @Override
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied here because its views belong to the destroyed hierarchy and must
        // not be returned once onCreateView builds a new one.
        clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
