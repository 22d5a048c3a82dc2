package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Stand-in for Koin 1.0's Android startKoin (Koin 1.x is not served), in the defaults-taking form
 * the code calls: a new container with the given Context registered as `Context` and every
 * module's definitions. Extra properties, the properties file and the logger keep their defaults.
 * The last started container is the one view models are looked up in.
 */
public final class DiStarter {
    private static volatile ContainerContext container;

    private DiStarter() {
    }

    public static ContainerContext start(ComponentCallbacks callbacks, Context androidContext,
            List<? extends Function1<ContainerContext, ModuleSpec>> modules, Map<String, Object> extraProperties,
            boolean loadPropertiesFromFile, Object logger, int defaultsMask, Object marker) {
        ContainerContext context = new ContainerContext();
        InstanceRegistry registry = context.getInstanceRegistry();
        registry.definitions.add(new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(Context.class), null, null,
                DefinitionKind.Single, false, false, null, parameters -> androidContext, 140, null));
        for (Function1<ContainerContext, ModuleSpec> module : modules) {
            registry.definitions.addAll(module.invoke(context).getDefinitions());
        }
        container = context;
        return context;
    }

    public static ContainerContext getContainer() {
        return container;
    }
}
