/*
 * Builds the application module once, when the class loads, from AppModuleDefinitions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AppModule {
    private static final Function1<ContainerContext, ModuleSpec> module =
            ModuleDsl.moduleWithDefaults(null, false, false, AppModuleDefinitions.instance, 7, null);

    /**
     * Returns the same function object on every call.
     */
    public static final Function1<ContainerContext, ModuleSpec> getModule() {
        return module;
    }
}
