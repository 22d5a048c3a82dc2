package unnamed;

/**
 * Typeface-load error path: finishes the sticker and still calls onFinish, so adding or replacing
 * continues.
 */
final class TextReplaceErrorHandler extends LambdaBase implements UnaryFunction {
     final TextStyleView textSticker;
     final  UnaryFunction onFinish;

    @Override
    public Object invoke(Object o) {
        a((Throwable) o);
        return UnitValue.INSTANCE;
    }

    public final void a(Throwable it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        textSticker.resizeText();
        onFinish.invoke(textSticker);
    }

    TextReplaceErrorHandler(TextStyleView textSticker, UnaryFunction onFinish) {
        super(1);
        this.textSticker = textSticker;
        this.onFinish = onFinish;
    }
}
