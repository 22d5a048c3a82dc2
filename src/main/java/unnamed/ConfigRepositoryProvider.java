package unnamed;

final class ConfigRepositoryProvider extends LambdaBase<AppUpdateRemoteConfigSource> implements UnaryFunction<ParameterList, AppUpdateRemoteConfigSource> {
    final ModuleSpec scope;

    @Override
    public final AppUpdateRemoteConfigSource invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Both dependencies are looked up at call time. They only need to be registered before
        // AppUpdateRemoteConfigSource is first requested.
        return new AppUpdateRemoteConfigSource((RemoteConfigClient) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(RemoteConfigClient.class), null, Parameters.emptyParameters())), (JsonSerializer) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(JsonSerializer.class), null, Parameters.emptyParameters())));
    }

    ConfigRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
