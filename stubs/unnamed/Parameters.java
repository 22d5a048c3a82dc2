package unnamed;

/**
 * Stand-in for Koin 1.0's emptyParameterDefinition (Koin 1.x is not served).
 */
public final class Parameters {
    private Parameters() {
    }

    public static NoArgFunction<ParameterList> emptyParameters() {
        return ParameterList::new;
    }
}
