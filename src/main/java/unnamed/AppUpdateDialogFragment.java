package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telvofen.pictext.update.view.AppUpdateViewModel;

import java.util.HashMap;

/**
 * Dialog that fetches the update config and, once it arrives as a SuccessState, fills in the title
 * and message. The positive button opens the store.
 */
public final class AppUpdateDialogFragment extends BaseDialogFragment {
    private HashMap viewCache;
    private mg alertDialog;
    private AppUpdateViewModel appUpdateViewModel;

    /**
     * alertDialog is only assigned in d(). A callback that runs before then reaches the null
     * branch.
     */
    public static final mg access$getAlertDialog$p(AppUpdateDialogFragment appUpdateDialogFragment) {
        mg dialog = appUpdateDialogFragment.alertDialog;
        if (dialog == null) {
            ewr.b("alertDialog");
        }
        return dialog;
    }

    public static final AppUpdateViewModel access$getAppUpdateViewModel$p(AppUpdateDialogFragment appUpdateDialogFragment) {
        AppUpdateViewModel appUpdateViewModel = appUpdateDialogFragment.appUpdateViewModel;
        if (appUpdateViewModel == null) {
            ewr.b("appUpdateViewModel");
        }
        return appUpdateViewModel;
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        this.appUpdateViewModel = (AppUpdateViewModel) fde.a(this, ewx.a(AppUpdateViewModel.class), (String) null, (String) null, null, fdt.a());
        AppUpdateViewModel appUpdateViewModel = this.appUpdateViewModel;
        if (appUpdateViewModel == null) {
            ewr.b("appUpdateViewModel");
        }
        // Only SuccessState is acted on. Any other state leaves the dialog as d() built it, with
        // an empty message.
        appUpdateViewModel.getUiState().a((n) this, new t() {
            @Override
            public void a(Object o) {
                a((UiState) o);
            }

            public final void a(UiState<AppUpdateConfig> state) {
                if (state instanceof SuccessState) {
                    AppUpdateDialogFragment.handleUpdateConfig(AppUpdateDialogFragment.this, (AppUpdateConfig) ((SuccessState) state).getData());
                }
            }
        });
        AppUpdateViewModel appUpdateViewModel2 = this.appUpdateViewModel;
        if (appUpdateViewModel2 == null) {
            ewr.b("appUpdateViewModel");
        }
        appUpdateViewModel2.fetchAppUpdateConfig();
    }

    @Override
    public Dialog d(Bundle bundle) {
        // With no host activity, no dialog is built and null is returned.
        hd activity = r();
        if (activity != null) {
            mg.a builder = new mg.a((Context) activity);
            builder.a(2131820586);
            // The message starts empty and is only filled in later by one of the update callbacks.
            builder.b((CharSequence) "");
            builder.a(2131820630, (DialogInterface.OnClickListener) new PlayStoreOpener(activity, this));
            builder.b(2131820627, null);
            mg dialog = builder.b();
            ewr.a((Object) dialog, "alertDialogBuilder.create()");
            this.alertDialog = dialog;
            mg currentDialog = this.alertDialog;
            if (currentDialog == null) {
                ewr.b("alertDialog");
            }
            return (Dialog) currentDialog;
        }
        return null;
    }

    private final void showUpdateDialog(AppUpdateConfig config) {
        few.a("-");
        hd activity = r();
        if (activity != null) {
            ewr.a(activity, "it");
            // Both callbacks are handed over, and AppUpdateDialogHelper.show decides which of them
            // runs.
            AppUpdateDialogHelper.show((Context) activity, config, (evl) new ForceUpdateCallback(this, config), (evl) new OptionalUpdateCallback(this, config));
        }
    }
    class ForceUpdateCallback extends ews implements evl {
        final AppUpdateDialogFragment fragment;
        final AppUpdateConfig config;

        public ForceUpdateCallback(final AppUpdateDialogFragment fragment, final AppUpdateConfig config) {
            super(0);
            this.fragment = fragment;
            this.config = config;
        }

        @Override
        public Object d_() {
            invoke();
            return esz.a;
        }

        /**
         * Hiding the negative button leaves the store button as the only action for a forced
         * update.
         */
        public final void invoke() {
            this.fragment.f().setTitle((CharSequence) this.config.getTitleForceUpdate());
            access$getAlertDialog$p(this.fragment).a((CharSequence) this.config.getMessageForceUpdate());
            Button button = access$getAlertDialog$p(this.fragment).a(-2);
            ewr.a(button, "alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)");
            ViewUtils.hide((View) button);
            this.fragment.b(false);
        }
    }
    class OptionalUpdateCallback extends ews implements evl {
        final AppUpdateDialogFragment fragment;
        final AppUpdateConfig config;

        public OptionalUpdateCallback(final AppUpdateDialogFragment fragment, final AppUpdateConfig config) {
            super(0);
            this.fragment = fragment;
            this.config = config;
        }

        @Override
        public Object d_() {
            invoke();
            return esz.a;
        }

        public final void invoke() {
            this.fragment.f().setTitle((CharSequence) this.config.getTitleOptionalUpdate());
            access$getAlertDialog$p(this.fragment).a((CharSequence) this.config.getMessageOptionalUpdate());
            // Only the optional path records that it was shown. The forced path never calls
            // updateLastOptionalUpdateShown.
            AppUpdateViewModel.updateLastOptionalUpdateShown$default(access$getAppUpdateViewModel$p(this.fragment), (evl) null, (evm) null, 3, (Object) null);
        }
    }
    public static final void handleUpdateConfig(AppUpdateDialogFragment fragment, AppUpdateConfig appUpdateConfig) {
        fragment.showUpdateDialog(appUpdateConfig);
    }
    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void j() {
        super.j();
        // The view cache is cleared after super.j() so no cached views outlive this step.
        clearFindViewByIdCache();
    }
}
