/*
 * Sends an image file to other apps through the system chooser, exposing it as a content URI from
 * the app's FileProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.telvofen.pictext.R;

import java.io.File;

public final class ImageSharer {
    private ImageSharer() {
    }

    /** Offers the image to the apps that take one, through the app's FileProvider. */
    public static void share(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, ActivityUtils.FILE_PROVIDER_AUTHORITY, file));
        // Without the read grant, the app that receives the share could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)));
    }
}
