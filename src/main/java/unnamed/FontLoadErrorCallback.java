/*
 * Wraps a FontListAdapter as a two-argument Kotlin function that reports a failed typeface load.
 * invoke unboxes the position and passes the Throwable and position to
 * FontListAdapter.notifyFontLoadFailed. getName, getOwner and getSignature describe the target to
 * Kotlin reflection and take no part in the call path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class FontLoadErrorCallback extends FunctionReference implements Function2 {
    FontLoadErrorCallback(FontListAdapter fontListAdapter) {
        super(2, fontListAdapter);
    }

    @Override
    public final String getName() {
        return "onErrorLoadFontView";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FontListAdapter.class);
    }

    @Override
    public final String getSignature() {
        return "onErrorLoadFontView(Ljava/lang/Throwable;I)V";
    }

    @Override
    public Object invoke(Object error, Object position) {
        // A position that is not a Number, or an error that is not a Throwable, fails here with a
        // ClassCastException.
        invoke((Throwable) error, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error, int position) {
        FontListAdapter.notifyFontLoadFailed((FontListAdapter) this.receiver, error, position);
    }
}
