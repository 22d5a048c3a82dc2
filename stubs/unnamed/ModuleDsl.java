package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Koin 1.0's module function (Koin 1.x is not served), in the defaults-taking form
 * the code calls: a module is a function that runs its body on a new ModuleSpec of the given
 * container. Path, start-on-create and override keep their defaults.
 */
public final class ModuleDsl {
    private ModuleDsl() {
    }

    public static Function1<ContainerContext, ModuleSpec> moduleWithDefaults(String path, boolean createOnStart,
            boolean override, Function1<? super ModuleSpec, ?> body, int defaultsMask, Object marker) {
        return context -> {
            ModuleSpec spec = new ModuleSpec(context);
            body.invoke(spec);
            return spec;
        };
    }
}
