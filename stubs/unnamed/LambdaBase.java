package unnamed;

import kotlin.jvm.internal.Lambda;

/** The code's name for Kotlin's {@link Lambda}: a function object with its arity. */
public abstract class LambdaBase<R> extends Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
