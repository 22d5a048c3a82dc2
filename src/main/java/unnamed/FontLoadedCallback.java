/*
 * Wraps a FontListAdapter as a two-argument Kotlin function that reports a loaded typeface. invoke
 * unboxes the position and passes the Typeface and position to FontListAdapter.notifyFontLoaded.
 * getName, getOwner and getSignature describe the target to Kotlin reflection and take no part in
 * the call path.
 */
package unnamed;

import android.graphics.Typeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class FontLoadedCallback extends FunctionReference implements Function2 {
    FontLoadedCallback(FontListAdapter fontListAdapter) {
        super(2, fontListAdapter);
    }

    @Override
    public final String getName() {
        return "onSuccessLoadFontView";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FontListAdapter.class);
    }

    @Override
    public final String getSignature() {
        return "onSuccessLoadFontView(Landroid/graphics/Typeface;I)V";
    }

    @Override
    public Object invoke(Object typeface, Object position) {
        // A position that is not a Number, or a value that is not a Typeface, fails here with a
        // ClassCastException.
        invoke((Typeface) typeface, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Typeface typeface, int position) {
        FontListAdapter.notifyFontLoaded((FontListAdapter) this.receiver, typeface, position);
    }
}
