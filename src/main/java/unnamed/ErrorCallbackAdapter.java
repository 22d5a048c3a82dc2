/*
 * Kotlin two-argument function that forwards a Throwable and an Integer to the wrapped callback,
 * letting TextOptionsViewHolder hand an error callback to the view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ErrorCallbackAdapter extends Lambda<Unit> implements Function2<Throwable, Integer, Unit> {
    private final Function2 callback;

    @Override
    public Unit invoke(Throwable th, Integer num) {
        this.callback.invoke(th, num);
        return Unit.INSTANCE;
    }

    ErrorCallbackAdapter(Function2 callback) {
        super(2);
        this.callback = callback;
    }

}
