package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's {@link Intrinsics}: the null checks Kotlin emits, handed on. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
