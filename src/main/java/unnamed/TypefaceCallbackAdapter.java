/*
 * Kotlin two-argument function that forwards a Typeface and an Integer to the wrapped callback,
 * letting TextOptionsViewHolder hand a success callback to the view model.
 */
package unnamed;

import android.graphics.Typeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TypefaceCallbackAdapter extends Lambda<Unit> implements Function2<Typeface, Integer, Unit> {
    private final Function2 callback;

    @Override
    public Unit invoke(Typeface typeface, Integer num) {
        this.callback.invoke(typeface, num);
        return Unit.INSTANCE;
    }

    TypefaceCallbackAdapter(Function2 callback) {
        super(2);
        this.callback = callback;
    }

}
