package unnamed;

/**
 * Stand-in for Koin 1.0's ParameterList (Koin 1.x is not served): the parameters handed to a
 * definition. The app's definitions take none.
 */
public final class ParameterList {
}
