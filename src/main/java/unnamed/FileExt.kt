package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.telvofen.pictext.R
import java.io.File

/** Writes the bitmap into this file as a PNG. */
fun File.writeTo(bitmap: Bitmap) {
    outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Has the media scanner add this file to the gallery (the scan result goes to the log) and tells the
 * user so on the main thread, since this runs in the background.
 */
fun File.refreshGalleryAndShowMessage(context: Context) {
    MediaScannerConnection.scanFile(context, arrayOf(absolutePath), null) { path, uri ->
        Logger.log("Scanned $path: uri=$uri")
    }
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, R.string.msg_gallery_refreshed, Toast.LENGTH_SHORT).show()
    }
}
