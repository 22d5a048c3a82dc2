package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Stand-in for the sticker library's icon event (not served): what a touched icon does. */
public interface StickerIconEvent {
    void onActionUp(StickerView stickerView, MotionEvent event);
}
