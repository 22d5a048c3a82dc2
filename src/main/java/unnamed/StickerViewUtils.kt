package unnamed

import com.xiaopo.flying.sticker.StickerView

/** Drops the sticker view's selection, so that its frame and icons go, and redraws it. */
fun StickerView.invalidateHandlingSticker() {
    StickerView::class.java.getDeclaredField("handlingSticker").also { it.isAccessible = true }.set(this, null)
    invalidate()
}
