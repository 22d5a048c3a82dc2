package unnamed;

final class AdMobProvider extends LambdaBase<AdMobRepository> implements UnaryFunction<ParameterList, AdMobRepository> {
    final ModuleSpec scope;

    @Override
    public final AdMobRepository invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Runs once for the AdMobRepository Single and wraps the shared AdMobDataSource resolved
        // at that time.
        return new AdMobRepository((AdMobDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(AdMobDataSource.class), null, Parameters.emptyParameters())));
    }

    AdMobProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
