package unnamed;

/**
 * Stand-in for Koin 1.0's KoinContext (Koin 1.x is not served): the started container.
 */
public final class ContainerContext {
    private final InstanceRegistry instanceRegistry = new InstanceRegistry();

    public InstanceRegistry getInstanceRegistry() {
        return instanceRegistry;
    }
}
