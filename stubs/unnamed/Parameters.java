package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Koin 1.0's emptyParameterDefinition (Koin 1.x is not served).
 */
public final class Parameters {
    private Parameters() {
    }

    public static Function0<ParameterList> emptyParameters() {
        return ParameterList::new;
    }
}
