package unnamed;

import kotlin.jvm.functions.Function1;

/** The code's name for Kotlin's {@link Function1}. */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
