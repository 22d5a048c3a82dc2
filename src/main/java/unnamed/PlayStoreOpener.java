package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

final class PlayStoreOpener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;
    final AppUpdateDialogFragment fragment;

    PlayStoreOpener(FragmentActivity activity, AppUpdateDialogFragment appUpdateDialogFragment) {
        this.activity = activity;
        this.fragment = appUpdateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentActivity hostActivity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity");
        Uri uri = Uri.parse("market://details?id=" + hostActivity.getPackageName());
        // Without an app that handles the market scheme, startActivity throws
        // ActivityNotFoundException. A short toast is shown instead of crashing.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.fragment.getContext(), "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
        }
    }
}
