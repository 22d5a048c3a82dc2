/*
 * Error callback for the typeface load that replaceSticker starts in TextStickerPresenter. It
 * ignores the throwable but still resizes the sticker and calls onFinish, so the caller's
 * completion step runs even when no typeface arrives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextReplaceErrorHandler extends Lambda implements Function1 {
     final TextStyleView textSticker;
     final  Function1 onFinish;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Unlike the success path in replaceSticker, no drawable or typeface is set before
        // resizing.
        textSticker.resizeText();
        onFinish.invoke(textSticker);
    }

    TextReplaceErrorHandler(TextStyleView textSticker, Function1 onFinish) {
        super(1);
        this.textSticker = textSticker;
        this.onFinish = onFinish;
    }
}
