package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File

/** Writes the bitmap into this file as a PNG. */
fun File.writeTo(bitmap: Bitmap) {
    outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Has the media scanner add this file to the gallery; the scan result goes to the log. */
fun File.refreshGalleryAndShowMessage(context: Context) {
    MediaScannerConnection.scanFile(context, arrayOf(absolutePath), null) { path, uri ->
        Logger.log("Scanned $path: uri=$uri")
    }
}
