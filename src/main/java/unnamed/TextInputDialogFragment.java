/*
 * Builds a text-entry dialog prefilled from its arguments and returns the edited text to its
 * target fragment as an Intent extra. When a typeface name is given, the font view model is asked
 * for that typeface, and the EditText takes it whenever the callback delivers it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.telvofen.pictext.font.view.FontViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Asks for a sticker's text in an EditText set in the given typeface. OK hands the text as
 * PARAM_TEXT to the target fragment's onActivityResult under the target request code.
 */
public final class TextInputDialogFragment extends DialogFragment {
    public static final String PARAM_TEXT = "PARAM_TEXT";
    public static final String PARAM_TYPEFACE_NAME = "PARAM_TYPEFACE_NAME";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText editText = new EditText(getActivity());
        // Missing arguments are treated like an empty bundle, so the field starts empty and no
        // typeface is requested.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        editText.setText(args.getString(PARAM_TEXT, ""));
        // This puts the cursor after the prefilled text, for example at position 5 for "Hello".
        editText.setSelection(editText.length());
        String typefaceName = args.getString(PARAM_TYPEFACE_NAME);
        if (typefaceName != null) {
            FontViewModel fontViewModel = (FontViewModel) ViewModelLookup.getViewModel(this, Reflection.getOrCreateKotlinClass(FontViewModel.class), null, null, null, Parameters.emptyParameters());
            // The error callback only returns Unit, so on failure the EditText keeps its default
            // typeface.
            fontViewModel.getTypeFace(typefaceName, typeface -> {
                editText.setTypeface(typeface);
                return Unit.INSTANCE;
            }, error -> Unit.INSTANCE);
        }
        return new AlertDialog.Builder(getActivity())
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a target fragment, OK closes the dialog and the entered text
                        // goes nowhere. The text is returned under PARAM_TEXT, the same key used
                        // to read the prefilled text.
                        Fragment target = getTargetFragment();
                        if (target != null) {
                            Intent data = new Intent().putExtra(PARAM_TEXT, editText.getText().toString());
                            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
