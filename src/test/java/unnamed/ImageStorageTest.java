package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStorageTest {
    private final ImageStorageRepository repository = new ImageStorageRepository(new ImageFileManager());

    @Test
    public void aSavedImageIsADecodablePngOfTheBitmap() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        File file = repository.source();
        FileExtKt.writeTo(file, bitmap);

        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(Arrays.asList(40, 30, Color.RED), Arrays.asList(decoded.getWidth(), decoded.getHeight(), decoded.getPixel(20, 15)));
    }

    @Test
    public void theCameraGetsANewTempPhotoFileThroughTheFileProvider() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        File file = repository.createTempPhotoFile();
        assertTrue(file.exists());
        assertNotEquals(file, repository.createTempPhotoFile());

        Uri uri = ActivityUtils.createCameraIntent(activity, file).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ActivityUtils.FILE_PROVIDER_AUTHORITY, uri.getAuthority());
        assertEquals("/pictures/" + file.getName(), uri.getPath());
    }
}
