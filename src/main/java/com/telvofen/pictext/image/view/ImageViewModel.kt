/*
 * Saves the sticker canvas to a file and creates temporary photo files, running the file work
 * inside withContext(contextProvider.secondStore) and reporting results through caller-supplied
 * success and error callbacks. Both methods cancel every child job of the shared scope before
 * launching, so starting either one aborts any save or temp-file creation still in progress.
 */
package com.telvofen.pictext.image.view

import com.telvofen.pictext.common.view.BaseViewModel
import com.xiaopo.flying.sticker.StickerView
import java.io.File
import kotlinx.coroutines.withContext
import unnamed.ImageStorageRepository
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.launchCatchError
import unnamed.refreshGalleryAndShowMessage
import unnamed.writeTo

class ImageViewModel(
    private val imageRepository: ImageStorageRepository,
    private val contextProvider: PreferenceStore
) : BaseViewModel(contextProvider) {

    fun saveImage(
        stickerView: StickerView,
        onSuccessSaveImage: (File) -> Unit,
        onErrorSaveImage: (Throwable) -> Unit
    ) {
        // Cancel running work before starting a new one
        scope.children.forEach { it.cancel() }

        launchCatchError(
            block = {
                withContext(contextProvider.secondStore) {
                    // apply returns the File itself, so the withContext result handed to
                    // onSuccessSaveImage is that same file after it has been written.
                    imageRepository.source().apply {
                        Logger.log("file: $absolutePath")
                        // The bitmap is built inside the withContext block, so createBitmap runs
                        // on secondStore rather than the launching context.
                        this.writeTo(stickerView.createBitmap())
                        this.refreshGalleryAndShowMessage(stickerView.context)
                    }
                }.let {
                    // Runs after withContext returns, back in the coroutine context
                    // launchCatchError started in.
                    onSuccessSaveImage(it)
                }
            },
            onError = {
                onErrorSaveImage(it)
            }
        )
    }

    fun createPhotoFile(
        onSuccessGetTempPhotoFile: (File) -> Unit,
        onErrorGetTempPhotoFile: (Throwable) -> Unit
    ) {
        // Cancel running work before starting a new one
        scope.children.forEach { it.cancel() }

        launchCatchError(
            block = {
                withContext(contextProvider.secondStore) {
                    // The created file becomes the withContext result passed to
                    // onSuccessGetTempPhotoFile.
                    imageRepository.createTempPhotoFile()
                }.let {
                    onSuccessGetTempPhotoFile(it)
                }
            },
            onError = {
                onErrorGetTempPhotoFile(it)
            }
        )
    }
}
