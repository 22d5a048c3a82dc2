/*
 * Shows the app update dialog in a plain AppCompat activity and clicks its positive button. No
 * store app is installed, so nothing is started and a toast explains why. The main looper is idled
 * after show, so that the dialog exists, and again after the click, so that the toast is posted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreOpenerTest {

    @Test
    public void storeButtonToastsWithoutAStore() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // With checkActivities on, starting an intent that no installed activity handles throws,
        // as it would on a device without the store.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "TAG_APP_UPDATE_DIALOG");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) fragment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Couldn't find PlayStore on this device", ShadowToast.getTextOfLatestToast());
    }
}
