package unnamed;

final class AppUpdateRepositoryProvider extends LambdaBase<AppUpdateRepository> implements UnaryFunction<ParameterList, AppUpdateRepository> {
    final ModuleSpec scope;

    @Override
    public final AppUpdateRepository invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Runs once, since AppUpdateRepository is a Single. It receives the remote config source
        // and the preference source as resolved at that moment.
        return new AppUpdateRepository((AppUpdateRemoteConfigSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(AppUpdateRemoteConfigSource.class), null, Parameters.emptyParameters())), (AppUpdatePrefDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(AppUpdatePrefDataSource.class), null, Parameters.emptyParameters())));
    }

    AppUpdateRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
