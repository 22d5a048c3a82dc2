package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The code's name for Kotlin's parameter check in {@link Intrinsics}. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
