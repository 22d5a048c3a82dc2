package unnamed;

import kotlin.Unit;

/** The code's name for Kotlin's {@link Unit}, which is final: its one value is handed on. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
