package unnamed

import android.view.MotionEvent
import com.xiaopo.flying.sticker.StickerIconEvent
import com.xiaopo.flying.sticker.StickerView

/** An icon event that runs its action when a touch ends on the icon. */
class StickerViewListener(private val action: () -> Unit) : StickerIconEvent {
    override fun onActionUp(stickerView: StickerView, event: MotionEvent) = action()
}
