/*
 * Checks the editor's app-update dialog and ad banner against an update config served from a
 * temporary XML defaults file. The file's path goes in the RemoteConfig file property. Each launch
 * writes the config, fetches and activates it as the app's start would, sets up the editor and
 * then waits until the fragment's AppUpdateViewModel posts a new UI state. The two maxima choose
 * the case: launchWith(1, 1) yields the forced dialog, (0, 1) the optional one and (0, 0) none.
 * resume repeats the fetch and decision, which tests that dialogs are not duplicated and that the
 * optional one keeps to its interval.
 */
package com.telvofen.pictext.editor.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.telvofen.pictext.R;
import com.telvofen.pictext.update.view.AppUpdateViewModel;

import kotlin.jvm.internal.Reflection;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import unnamed.AppUpdateDialogFragment;
import unnamed.Parameters;
import unnamed.RemoteConfig;
import unnamed.ViewModelLookup;

@RunWith(RobolectricTestRunner.class)
public class EditorUpdateAndAdTest {
    private ActivityController<EditorActivity> controller;

    @AfterClass
    public static void stopServing() {
        // Cleared after the class so that test classes run later in the same JVM see no served
        // file.
        System.clearProperty(RemoteConfig.FILE_PROPERTY);
    }

    /** Serves the update config and fetches it as the app's start does, then launches the editor. */
    private void launchWith(long maxForce, long maxOptional) throws Exception {
        File file = File.createTempFile("remote-config", ".xml");
        file.deleteOnExit();
        // interval_show_optional_update is 3600, which the optional test treats as seconds when it
        // moves the last-shown time back by 3601 seconds.
        String json = "{\"max_version_code_force_update\":" + maxForce + ",\"max_version_code_optional_update\":" + maxOptional
                + ",\"title_force_update\":\"Update now\",\"message_force_update\":\"Required\",\"title_optional_update\":"
                + "\"New version\",\"message_optional_update\":\"Optional\",\"interval_show_optional_update\":3600}";
        Files.write(file.toPath(), ("<defaultsMap><entry><key>app_update_config</key><value>" + json
                + "</value></entry></defaultsMap>").getBytes(StandardCharsets.UTF_8));
        System.setProperty(RemoteConfig.FILE_PROPERTY, file.getPath());
        // Fetch then activate makes the served values current before the activity starts.
        RemoteConfig.getInstance().fetch(3600L);
        RemoteConfig.getInstance().activateFetched();
        controller = Robolectric.buildActivity(EditorActivity.class).setup();
        awaitFetched();
    }

    /** Resumes the editor again: it fetches the config anew and decides again. */
    private void resume() {
        controller.pause().resume();
        awaitFetched();
    }

    private void awaitFetched() {
        Fragment editor = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_editor);
        AppUpdateViewModel viewModel = (AppUpdateViewModel) ViewModelLookup.getViewModel(editor, Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class),
                null, null, null, Parameters.emptyParameters());
        // Clearing the state first lets the wait below tell a fresh state from one left by an
        // earlier launch.
        viewModel.getUiState().setValue(null);
        await(() -> viewModel.getUiState().getValue() != null);
        // This supplier returns only false, so the wait runs all 100 rounds of 10 ms, which lets
        // that later work finish.
        await(() -> false); // the optional check and the dialog's own fetch run on after it
    }

    private static void await(BooleanSupplier done) {
        // Up to 100 rounds, each advancing the main looper 10 ms and sleeping 10 ms so background
        // threads can post their results. Hitting the limit returns quietly and leaves the
        // assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private AppUpdateDialogFragment dialogFragment() {
        return (AppUpdateDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TAG_APP_UPDATE_DIALOG");
    }

    private int dialogCount() {
        int count = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            count += f instanceof AppUpdateDialogFragment ? 1 : 0;
        }
        return count;
    }

    private String shown(int id) {
        return ((TextView) dialogFragment().getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void forcedUpdateShowsOneNonCancelableDialogWhoseStoreButtonOpensTheMarket() throws Exception {
        launchWith(1, 1);
        AlertDialog dialog = (AlertDialog) dialogFragment().getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(dialogFragment().isCancelable());
        assertEquals("Update now", shown(R.id.alertTitle));
        assertEquals("Required", shown(android.R.id.message));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // Resuming repeats the check, yet the dialog found by tag must stay the only one.
        resume();
        assertEquals(1, dialogCount());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.telvofen.pictext", intent.getDataString());
    }

    @Test
    public void optionalUpdateShowsOnceAndAgainOnlyAfterItsInterval() throws Exception {
        launchWith(0, 1);
        AlertDialog dialog = (AlertDialog) dialogFragment().getDialog();
        assertTrue(dialogFragment().isCancelable());
        assertEquals("New version", shown(R.id.alertTitle));
        assertEquals("Optional", shown(android.R.id.message));
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        SharedPreferences preferences = controller.get().getSharedPreferences("pictext.pref", 0);
        // Showing the optional dialog records the time it was shown in the preferences; 0 is the
        // value read when nothing was recorded.
        long shownAt = preferences.getLong("app_update_last_optional_update_shown", 0L);
        assertTrue(shownAt > 0);

        // After dismissing, a resume within the interval must show no dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        resume();
        assertNull(dialogFragment());

        // Moving the last-shown time back 3601 seconds puts it past the 3600-second interval, so
        // the next resume shows the dialog again.
        preferences.edit().putLong("app_update_last_optional_update_shown", shownAt - 3601_000L).commit();
        resume();
        assertEquals(1, dialogCount());
    }

    @Test
    public void newerInstalledVersionShowsNoUpdate() throws Exception {
        launchWith(0, 0);
        assertNull(dialogFragment());
    }

    @Test
    public void bannerTurnsVisibleWhenTheAdLoads() throws Exception {
        // No update dialog appears in this setup; the waits inside launchWith give the banner time
        // to load and become visible.
        launchWith(0, 0);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ad_view).getVisibility());
    }
}
