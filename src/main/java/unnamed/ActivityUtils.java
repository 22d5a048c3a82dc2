package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class ActivityUtils {
    /** The FileProvider of the manifest, which shares the app's pictures with other apps. */
    public static final String FILE_PROVIDER_AUTHORITY = "com.telvofen.pictext.fileprovider";

    private ActivityUtils() {
    }

    /** A camera capture that writes its photo into the given file. */
    public static Intent createCameraIntent(Activity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Downloadable fonts come from Google Play services: its store page installs or updates it. */
    public static void openFontInstaller(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        } catch (ActivityNotFoundException e) {
            Logger.log(e);
        }
    }
}
