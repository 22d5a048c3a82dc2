package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.telvofen.pictext.update.view.AppUpdateViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayStoreOpenerTest {

    @Test
    public void storeButtonOpensTheMarketPageOrToastsWithoutAStore() {
        Application application = RuntimeEnvironment.getApplication();
        DiStarter.start(application, application, List.of(ModuleDsl.moduleWithDefaults("", false, false, module -> module
                .getDefinitions().add(new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AppUpdateViewModel.class), null,
                        null, DefinitionKind.Factory, false, false, null, parameters -> AppUpdateDialogHelperTest.newViewModel(),
                        0, null)), 0, null)), null, false, null, 0, null);
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

        shadowOf(activity.getApplication()).checkActivities(true);
        clickStoreButton(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Couldn't find PlayStore on this device", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).checkActivities(false);
        clickStoreButton(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.telvofen.pictext", intent.getDataString());
    }

    private static void clickStoreButton(AppCompatActivity activity) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "TAG_APP_UPDATE_DIALOG");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) fragment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
