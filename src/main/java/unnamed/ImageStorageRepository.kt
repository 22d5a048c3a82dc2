package unnamed

import java.io.File

class ImageStorageRepository(private val imageFileManager: ImageFileManager) {
    /** A new file for a saved image. */
    fun source(): File = imageFileManager.createImageFile()

    fun createTempPhotoFile(): File = imageFileManager.createTempPhotoFile()
}
