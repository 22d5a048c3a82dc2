/*
 * Shows an app-update alert dialog whose text comes from an AppUpdateConfig loaded through
 * AppUpdateViewModel. onCreate looks up the view model, observes its UI state and starts the
 * fetch; onCreateDialog builds the AlertDialog with a generic title, an empty message, a Play
 * Store button and a Later button. When a Success state arrives, the config is passed to
 * AppUpdateDialogHelper with two callbacks: one turns the dialog into a forced update, the other
 * shows the optional update and records that it was shown. Both callbacks reach alertDialog and
 * the view model through static getters that throw if either is still unset.
 */
package unnamed;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.telvofen.pictext.R;
import com.telvofen.pictext.update.view.AppUpdateViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppUpdateDialogFragment extends BaseDialogFragment {
    private HashMap viewCache;
    private AlertDialog alertDialog;
    private AppUpdateViewModel appUpdateViewModel;

    /**
     * Throws an uninitialized-property exception, instead of returning null, when onCreateDialog
     * has not yet stored the dialog.
     */
    public static final AlertDialog getAlertDialog(AppUpdateDialogFragment appUpdateDialogFragment) {
        AlertDialog dialog = appUpdateDialogFragment.alertDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
        }
        return dialog;
    }

    public static final AppUpdateViewModel getAppUpdateViewModel(AppUpdateDialogFragment appUpdateDialogFragment) {
        AppUpdateViewModel appUpdateViewModel = appUpdateDialogFragment.appUpdateViewModel;
        if (appUpdateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateViewModel");
        }
        return appUpdateViewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model must be set before observing or fetching; each null check below throws if
        // it is still unset.
        this.appUpdateViewModel = (AppUpdateViewModel) ViewModelLookup.getViewModel(this, Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class), null, null, null, Parameters.emptyParameters());
        AppUpdateViewModel appUpdateViewModel = this.appUpdateViewModel;
        if (appUpdateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateViewModel");
        }
        // Only Success states reach handleUpdateConfig; every other Resource state is ignored, and
        // the observer is tied to this fragment's lifecycle.
        appUpdateViewModel.getUiState().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }

            public final void onChanged(Resource<AppUpdateConfig> state) {
                if (state instanceof Success) {
                    AppUpdateDialogFragment.handleUpdateConfig(AppUpdateDialogFragment.this, (AppUpdateConfig) ((Success) state).getData());
                }
            }
        });
        AppUpdateViewModel appUpdateViewModel2 = this.appUpdateViewModel;
        if (appUpdateViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateViewModel");
        }
        // The fetch is started only after the observer has been attached.
        appUpdateViewModel2.fetchAppUpdateConfig();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Returns null when the fragment has no activity. The update callbacks later overwrite the
        // title and message, and the Later button has no listener, so a tap on it only closes the
        // dialog.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.update_dialog_title);
            builder.setMessage("");
            builder.setPositiveButton(R.string.update_dialog_update, new PlayStoreOpener(activity, this));
            builder.setNegativeButton(R.string.update_dialog_later, null);
            AlertDialog dialog = builder.create();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "alertDialogBuilder.create()");
            this.alertDialog = dialog;
            AlertDialog currentDialog = this.alertDialog;
            if (currentDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            }
            return (Dialog) currentDialog;
        }
        return null;
    }

    private final void showUpdateDialog(AppUpdateConfig config) {
        Logger.log("-");
        // Does nothing without an activity; which of the two callbacks runs is left to
        // AppUpdateDialogHelper.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            AppUpdateDialogHelper.showUpdateDialog(activity, config, new ForceUpdateCallback(this, config), new OptionalUpdateCallback(this, config));
        }
    }
    /**
     * Turns the dialog into a forced update: it shows the force title and message, hides the Later
     * button, and makes the fragment non-cancelable so back presses and outside taps do not
     * dismiss it.
     */
    class ForceUpdateCallback extends Lambda<Unit> implements Function0<Unit> {
        final AppUpdateDialogFragment fragment;
        final AppUpdateConfig config;

        public ForceUpdateCallback(final AppUpdateDialogFragment fragment, final AppUpdateConfig config) {
            super(0);
            this.fragment = fragment;
            this.config = config;
        }

        @Override
        public Unit invoke() {
            showUpdate();
            return Unit.INSTANCE;
        }

        public final void showUpdate() {
            this.fragment.getDialog().setTitle(this.config.getTitleForceUpdate());
            getAlertDialog(this.fragment).setMessage(this.config.getMessageForceUpdate());
            Button button = getAlertDialog(this.fragment).getButton(AlertDialog.BUTTON_NEGATIVE);
            Intrinsics.checkExpressionValueIsNotNull(button, "alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)");
            ViewUtils.hide((View) button);
            this.fragment.setCancelable(false);
        }
    }
    /**
     * Fills in the optional title and message, keeps the Later button, and asks the view model to
     * record that the optional dialog was shown; both result callbacks do nothing.
     */
    class OptionalUpdateCallback extends Lambda<Unit> implements Function0<Unit> {
        final AppUpdateDialogFragment fragment;
        final AppUpdateConfig config;

        public OptionalUpdateCallback(final AppUpdateDialogFragment fragment, final AppUpdateConfig config) {
            super(0);
            this.fragment = fragment;
            this.config = config;
        }

        @Override
        public Unit invoke() {
            showUpdate();
            return Unit.INSTANCE;
        }

        public final void showUpdate() {
            this.fragment.getDialog().setTitle(this.config.getTitleOptionalUpdate());
            getAlertDialog(this.fragment).setMessage(this.config.getMessageOptionalUpdate());
            getAppUpdateViewModel(this.fragment).updateLastOptionalUpdateShown(() -> Unit.INSTANCE, error -> Unit.INSTANCE);
        }
    }
    /**
     * Static bridge that lets the observer reach the private showUpdateDialog.
     */
    public static final void handleUpdateConfig(AppUpdateDialogFragment fragment, AppUpdateConfig appUpdateConfig) {
        fragment.showUpdateDialog(appUpdateConfig);
    }
    @Override
    public void clearFindViewByIdCache() {
        // The cache may still be null if nothing was ever cached, in which case there is nothing
        // to clear.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared after super.onDestroyView() so no cached views outlive this step.
        clearFindViewByIdCache();
    }
}
