package unnamed;

/**
 * Stand-in for Koin 1.0's definition kind (Koin 1.x is not served): a Single is built once per
 * container, a Factory on every resolve.
 */
public enum DefinitionKind {
    Single,
    Factory
}
