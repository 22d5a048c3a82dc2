package unnamed;

final class SettingsProvider extends LambdaBase<PreferenceStore> implements UnaryFunction<ParameterList, PreferenceStore> {
    public static final SettingsProvider instance = new SettingsProvider();

    @Override
    public final PreferenceStore invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // No dependencies. Each call builds a new store, but its Single definition keeps it to one
        // instance.
        return new PreferenceStore();
    }

    SettingsProvider() {
        super(1);
    }
}
