package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.telvofen.pictext.R;

/**
 * Asks before leaving the editor; the exit button reports to the target fragment under its
 * request code, which finishes the activity.
 */
public final class ExitConfirmationDialog extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.msg_exit_confirmation)
                .setPositiveButton(R.string.label_exit, (dialog, which) -> {
                    Fragment target = getTargetFragment();
                    if (target != null) {
                        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
