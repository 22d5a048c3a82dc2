/*
 * Runs the editor activity under Robolectric with native graphics and checks the image flows of
 * its sticker editor fragment. The gallery buttons send a chooser, the camera writes to a new temp
 * file, and saving asks for storage permission before it writes, shares and asks for a rating.
 * launch clears the FileProvider root cache, sets the activity up and attaches to the fragment.
 * After a recreation attach must run again, because the activity and fragment objects are
 * replaced. await and the helpers built on it advance the main looper's clock and sleep, giving
 * posted and delayed work time to finish.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.telvofen.pictext.R;
import com.telvofen.pictext.editor.view.EditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerViewHolderTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own controller and
     * activity.
     */
    private final ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class);
    private EditorActivity activity;
    private TextStickerEditorFragment fragment;

    @Before
    public void launch() throws Exception {
        // FileProvider keeps its roots in a static cache, while each test has its own storage directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        controller.setup();
        attach();
    }

    private void attach() throws Exception {
        activity = controller.get();
        // A condition that is never true makes await run all 20 rounds, about two seconds of
        // looper time, so fragment transactions settle before the fragment is looked up.
        await(() -> false);
        fragment = (TextStickerEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_editor);
    }

    /**
     * Up to 20 rounds, each advancing the main looper's clock by 100 ms and sleeping 50 ms. It
     * returns the final condition instead of asserting, so each caller decides whether a timeout
     * fails.
     */
    private static boolean await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    private boolean imageShown() throws Exception {
        // True once the editor image view has a drawable, waiting at most the await limit.
        return await(() -> ((ImageView) activity.findViewById(R.id.image_view_editor)).getDrawable() != null);
    }

    private View snackbar(int text, Object... args) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            // The text searched for is the formatted string resource, so it matches what the
            // snackbar shows; findViewsWithText adds its matches to found.
            activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text, args), View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Returns the parent of the matched text view, which callers search for the snackbar
        // action button. If nothing matched in time, get(0) throws.
        return (View) found.get(0).getParent();
    }

    private static File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 PNG gives a small image file that is non-empty and decodable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void bothGalleryButtonsSendAChooserAndAPickedImageShowsAndSurvivesRecreation() throws Exception {
        Intent picked = new Intent().setData(Uri.fromFile(png(new File(activity.getCacheDir(), "picked.png"))));
        // The first button's result is cancelled and the second's is OK, so one loop covers both
        // buttons and both result codes.
        int resultCode = Activity.RESULT_CANCELED;
        for (int button : new int[]{R.id.image_button_file_picker, R.id.image_view_insert_background}) {
            activity.findViewById(button).performClick();
            ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
            Intent picker = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // A request code started from a fragment carries extra bits above the low 16, so the
            // mask recovers the fragment's own code, here 11; the chooser wraps a GET_CONTENT
            // intent for any image type.
            assertEquals(Arrays.asList(11, Intent.ACTION_CHOOSER, Intent.ACTION_GET_CONTENT, "image/*"),
                    Arrays.asList(sent.requestCode & 0xffff, sent.intent.getAction(), picker.getAction(), picker.getType()));
            shadowOf(activity).receiveResult(sent.intent, resultCode, picked);
            // After RESULT_CANCELED no image shows; after RESULT_OK the picked file shows.
            assertEquals("only a picked image shows", resultCode == Activity.RESULT_OK, imageShown());
            resultCode = Activity.RESULT_OK;
        }
        // Once an image is picked, the image picker panel is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_partial_image_picker).getVisibility());

        // Recreation replaces the activity, so attach refreshes both references before the image
        // is checked again.
        controller.recreate();
        attach();
        assertTrue(imageShown());
        // With the sticker options hidden and an image loaded, back must open the exit
        // confirmation dialog rather than leave.
        fragment.hideStickerOption();
        await(() -> false);
        activity.onBackPressed();
        await(() -> false);
        assertNotNull("an image asks before leaving", activity.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRMATION_EXIT_DIALOG"));
    }

    @Test
    public void theCameraWritesToANewTempFileThatLoadsOnlyWhenNotEmpty() throws Exception {
        // Storage is granted up front, so the camera click starts the capture without a permission
        // request.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // The first round leaves the photo file empty; the second writes a PNG into it before the
        // result arrives.
        for (boolean written : new boolean[]{false, true}) {
            activity.findViewById(R.id.image_button_camera_picker).performClick();
            assertTrue(await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
            ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
            Uri output = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals(Arrays.asList(12, MediaStore.ACTION_IMAGE_CAPTURE, ActivityUtils.FILE_PROVIDER_AUTHORITY),
                    Arrays.asList(sent.requestCode & 0xffff, sent.intent.getAction(), output.getAuthority()));
            // The file behind the content URI is found by the URI's last path segment in the
            // PicText pictures folder. It must already exist, empty, when the capture intent is
            // sent.
            File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/PicText/" + output.getLastPathSegment());
            assertEquals(0, photo.length());
            if (written) {
                png(photo);
            }
            shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
            // An empty file shows the photo error snackbar instead of an image.
            assertTrue(written ? imageShown() : snackbar(R.string.msg_error_photo) != null);
        }
    }

    @Test
    public void saveAsksForStorageOffersSettingsWhenDeniedAndOnceGrantedWritesSharesAndAsksForARating() throws Exception {
        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        activity.findViewById(R.id.image_view_download_file).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // The masked request code routes the result straight to the fragment; -1 is
        // PERMISSION_DENIED.
        fragment.onRequestPermissionsResult(request.requestCode & 0xffff, request.requestedPermissions, new int[]{-1});
        // The denial snackbar's action opens this app's details page in system settings.
        snackbar(R.string.msg_permission_storage_denied).findViewById(R.id.snackbar_action).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:com.telvofen.pictext"),
                Arrays.asList(settings.getAction(), settings.getDataString()));

        View stickerView = activity.findViewById(R.id.sticker_view);
        // A solid red background lets the saved bitmap be checked by a single pixel.
        stickerView.setBackgroundColor(Color.RED);
        // No rating dialog exists before the first successful save.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_RATING_DIALOG"));
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // The same request, now with 0, PERMISSION_GRANTED, after the shadow grants storage.
        fragment.onRequestPermissionsResult(request.requestCode & 0xffff, request.requestedPermissions, new int[]{0});
        // The saved file is found through the media scanner shadow, which records each path handed
        // to it.
        assertTrue(await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty()));
        String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The saved image has the sticker view's size and its red background.
        assertEquals(Arrays.asList(stickerView.getWidth(), stickerView.getHeight(), Color.RED),
                Arrays.asList(saved.getWidth(), saved.getHeight(), saved.getPixel(1, 1)));

        // The saved snackbar's action shows a gallery-refreshed toast and starts an intent whose
        // wrapped send intent shares the file through the FileProvider authority.
        snackbar(R.string.msg_image_saved, path).findViewById(R.id.snackbar_action).performClick();
        assertEquals(activity.getString(R.string.msg_gallery_refreshed), ShadowToast.getTextOfLatestToast());
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(Intent.ACTION_SEND, ActivityUtils.FILE_PROVIDER_AUTHORITY, new File(path).getName()),
                Arrays.asList(share.getAction(), stream.getAuthority(), stream.getLastPathSegment()));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAG_RATING_DIALOG") instanceof RatingDialogFragment);
    }
}
