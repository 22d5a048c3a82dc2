package unnamed;

/**
 * Typeface-load error path: finishes the sticker and still calls onFinish, so adding or replacing
 * continues.
 */
final class TextReplaceErrorHandler extends ews implements evm {
     final TextStyleView textSticker;
     final  evm onFinish;

    @Override
    public Object a(Object o) {
        a((Throwable) o);
        return esz.a;
    }

    public final void a(Throwable it) {
        NullChecks.b(it, "it");
        textSticker.d();
        onFinish.a(textSticker);
    }

    TextReplaceErrorHandler(TextStyleView textSticker, evm onFinish) {
        super(1);
        this.textSticker = textSticker;
        this.onFinish = onFinish;
    }
}
