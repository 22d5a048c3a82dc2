package unnamed;

import kotlin.jvm.functions.Function0;

/** The code's name for Kotlin's {@link Function0}. */
public interface NoArgFunction<R> extends Function0<R> {
}
