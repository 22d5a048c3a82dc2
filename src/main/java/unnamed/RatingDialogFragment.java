/*
 * Shows a rating dialog built from an inflated layout and forwards the user's answers to a
 * RatingViewModel. The Submit listener reads the rating bar, checkbox and feedback field from the
 * inflated view only when it is clicked, so the values are whatever the user left there.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.telvofen.pictext.R;
import com.telvofen.pictext.rating.view.RatingViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Asks for a star rating, whether the user may be contacted and an optional feedback text; Submit
 * sends the three through RatingViewModel.submitRating.
 */
public final class RatingDialogFragment extends BaseDialogFragment {
    private RatingViewModel ratingViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched in onCreate, which runs before onCreateDialog, so the field is
        // set before the Submit listener can use it.
        this.ratingViewModel = (RatingViewModel) ViewModelLookup.getViewModel(this, Reflection.getOrCreateKotlinClass(RatingViewModel.class), null, null, null, Parameters.emptyParameters());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated with no parent because AlertDialog attaches it through setView.
        final View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_rating, null);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rating_title)
                .setView(view)
                .setPositiveButton(R.string.rating_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The float rating is truncated to an int, so 3.5 stars is sent as 3. The
                        // success and error callbacks both return Unit and do nothing else.
                        ratingViewModel.submitRating(
                                (int) ((RatingBar) view.findViewById(R.id.rating_bar)).getRating(),
                                ((CheckBox) view.findViewById(R.id.check_box_allow_contact)).isChecked(),
                                ((EditText) view.findViewById(R.id.edit_text_feedback)).getText().toString(),
                                () -> Unit.INSTANCE,
                                error -> Unit.INSTANCE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
