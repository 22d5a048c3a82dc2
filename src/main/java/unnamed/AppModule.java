package unnamed;

public final class AppModule {
    /**
     * Built once when the class loads; every getModule call returns this same module.
     */
    private static final UnaryFunction<ContainerContext, ModuleSpec> module =
            ModuleDsl.moduleWithDefaults(null, false, false, (UnaryFunction<? super ModuleSpec, UnitResult>) AppModuleDefinitions.instance, 7, null);

    public static final UnaryFunction<ContainerContext, ModuleSpec> getModule() {
        return module;
    }
}
