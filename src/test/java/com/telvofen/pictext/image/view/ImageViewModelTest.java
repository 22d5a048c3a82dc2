package com.telvofen.pictext.image.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import unnamed.ActivityUtils;
import unnamed.ImageFileManager;
import unnamed.ImageStorageRepository;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewModelTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ImageViewModel viewModel = new ImageViewModel(new ImageStorageRepository(new ImageFileManager()), new PreferenceStore());

    private static File await(AtomicReference<File> result) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void aSavedImageIsADecodablePngOfTheStickerViewAddedToTheGallery() throws Exception {
        StickerView stickerView = new StickerView(activity);
        stickerView.setBackgroundColor(Color.RED);
        stickerView.layout(0, 0, 40, 30);

        AtomicReference<File> saved = new AtomicReference<>();
        viewModel.saveImage(stickerView, file -> {
            saved.set(file);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        File file = await(saved);

        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(Arrays.asList(40, 30, Color.RED), Arrays.asList(decoded.getWidth(), decoded.getHeight(), decoded.getPixel(20, 15)));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
    }

    @Test
    public void theCameraGetsANewTempPhotoFileThroughTheFileProvider() throws Exception {
        AtomicReference<File> created = new AtomicReference<>();
        viewModel.createPhotoFile(file -> {
            created.set(file);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        File file = await(created);
        assertTrue(file.exists());

        Uri uri = ActivityUtils.createCameraIntent(activity, file).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ActivityUtils.FILE_PROVIDER_AUTHORITY, uri.getAuthority());
        assertEquals("/pictures/" + file.getName(), uri.getPath());
    }
}
