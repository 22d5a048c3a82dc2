package unnamed

import android.os.Environment
import java.io.File

/**
 * Keeps the app's pictures in its folder of the shared Pictures directory (hence the storage
 * permission): saved images under a new name each, camera photos as temp files.
 */
class ImageFileManager {
    private fun picturesDir() = File(Environment.getExternalStorageDirectory(),
            "${Environment.DIRECTORY_PICTURES}/PicText").apply { mkdirs() }

    fun createImageFile() = File(picturesDir(), "PicText_${System.currentTimeMillis()}.png")

    fun createTempPhotoFile(): File = File.createTempFile("photo_", ".jpg", picturesDir())
}
