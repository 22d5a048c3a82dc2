package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/**
 * Stand-in for Koin 1.0's BeanDefinition (Koin 1.x is not served): a name, the class it answers
 * for, its kind and the function that builds it. The constructor is the defaults-taking form the
 * code calls; secondary types, path, eager start, override and attributes are not kept.
 */
public final class InstanceDefinition<T> {
    final String name;
    final KClass<?> type;
    final DefinitionKind kind;
    final Function1<ParameterList, T> definition;

    public InstanceDefinition(String name, KClass<?> type, List<KClass<?>> types, Object path, DefinitionKind kind,
            boolean isEager, boolean allowOverride, Map<String, Object> attributes,
            Function1<ParameterList, T> definition, int defaultsMask, DefaultConstructorMarker marker) {
        this.name = name;
        this.type = type;
        this.kind = kind;
        this.definition = definition;
    }
}
