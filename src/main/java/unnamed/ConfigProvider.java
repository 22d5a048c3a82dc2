package unnamed;

final class ConfigProvider extends LambdaBase<RemoteConfigClient> implements UnaryFunction<ParameterList, RemoteConfigClient> {
    public static final ConfigProvider instance = new ConfigProvider();

    @Override
    public final RemoteConfigClient invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Builds a fresh client per call; the Single definition limits this to one instance.
        return new RemoteConfigClientBuilder().configure().build();
    }

    ConfigProvider() {
        super(1);
    }
}
