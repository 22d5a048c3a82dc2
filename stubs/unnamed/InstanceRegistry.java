package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Koin 1.0's InstanceRegistry (Koin 1.x is not served): answers a request with the
 * definition of that name and class, building a Single once and a Factory on every resolve.
 */
public final class InstanceRegistry {
    final List<InstanceDefinition<?>> definitions = new ArrayList<>();
    private final Map<InstanceDefinition<?>, Object> singles = new HashMap<>();

    public synchronized Object resolve(InstanceRequest request) {
        for (InstanceDefinition<?> definition : definitions) {
            if (definition.name.equals(request.name) && definition.type.equals(request.type)) {
                Object instance = singles.get(definition);
                if (instance == null) {
                    instance = definition.definition.invoke(request.parameters.invoke());
                    if (definition.kind == DefinitionKind.Single) {
                        singles.put(definition, instance);
                    }
                }
                return instance;
            }
        }
        throw new IllegalStateException("No definition for " + request.type + " named '" + request.name + "'");
    }
}
