/*
 * Shows the rating dialog in the editor activity, fills in its rating, contact box and feedback,
 * and presses the positive button. It then checks that exactly one new app_rating event reaches
 * analytics, carrying those values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvofen.pictext.R;
import com.telvofen.pictext.editor.view.EditorActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogFragmentTest {
    @Test
    public void aSubmittedRatingReachesAnalyticsWithItsValues() throws Exception {
        EditorActivity activity = Robolectric.setupActivity(EditorActivity.class);
        RatingDialogFragment fragment = new RatingDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "TAG_RATING_DIALOG");
        // Runs the show transaction now, so getDialog returns the built dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        ((CheckBox) dialog.findViewById(R.id.check_box_allow_contact)).setChecked(false);
        ((EditText) dialog.findViewById(R.id.edit_text_feedback)).setText("More fonts");

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // Events logged before the click, for example during activity setup, are counted so that
        // only newer ones are checked.
        int logged = analytics.getLoggedEventNames().size();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The loop ends as soon as a new event appears or after five seconds; on a timeout the
        // assertions below fail.
        long deadline = System.currentTimeMillis() + 5000;
        while (analytics.getLoggedEventNames().size() == logged && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        List<String> names = analytics.getLoggedEventNames();
        // Only events after the earlier count are compared, and there must be exactly one.
        assertEquals(Collections.singletonList("app_rating"), names.subList(logged, names.size()));
        // The new event's parameters are at the same index as its name.
        Bundle params = analytics.getLoggedEventParams().get(logged);
        // The rating reads back as the int 4, the unticked box as false, and the feedback as
        // typed.
        assertEquals(Arrays.asList(4, false, "More fonts"),
                Arrays.asList(params.getInt("rating"), params.getBoolean("allow_contact"), params.getString("feedback")));
    }
}
