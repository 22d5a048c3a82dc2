package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for Koin 1.0's InstanceRequest (Koin 1.x is not served): which definition to resolve,
 * by name and class, and the parameters to build it with. Scopes are not kept.
 */
public final class InstanceRequest {
    final String name;
    final KClass<?> type;
    final Function0<ParameterList> parameters;

    public InstanceRequest(String name, KClass<?> type, Object scope, Function0<ParameterList> parameters) {
        this.name = name;
        this.type = type;
        this.parameters = parameters;
    }
}
