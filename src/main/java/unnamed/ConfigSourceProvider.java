package unnamed;

final class ConfigSourceProvider extends LambdaBase<JsonSerializer> implements UnaryFunction<ParameterList, JsonSerializer> {
    public static final ConfigSourceProvider instance = new ConfigSourceProvider();

    @Override
    public final JsonSerializer invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Returns the serializer from getInstance rather than constructing one here.
        return JsonSerializer.getInstance();
    }

    ConfigSourceProvider() {
        super(1);
    }
}
