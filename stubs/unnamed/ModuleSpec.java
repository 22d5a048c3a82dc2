package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Koin 1.0's ModuleDefinition (Koin 1.x is not served): the definitions a module
 * body adds, and the container they are resolved in.
 */
public final class ModuleSpec {
    private final ArrayList<InstanceDefinition<?>> definitions = new ArrayList<>();
    private final ContainerContext context;

    ModuleSpec(ContainerContext context) {
        this.context = context;
    }

    public ArrayList<InstanceDefinition<?>> getDefinitions() {
        return definitions;
    }

    public ContainerContext getContext() {
        return context;
    }
}
