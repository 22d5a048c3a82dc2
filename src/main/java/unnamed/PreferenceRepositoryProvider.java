package unnamed;

import android.content.SharedPreferences;

final class PreferenceRepositoryProvider extends LambdaBase<AppUpdatePrefDataSource> implements UnaryFunction<ParameterList, AppUpdatePrefDataSource> {
    final ModuleSpec scope;

    @Override
    public final AppUpdatePrefDataSource invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Receives the SharedPreferences Single, which is the private pictext.pref file opened by
        // SharedPreferencesProvider.
        return new AppUpdatePrefDataSource((SharedPreferences) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(SharedPreferences.class), null, Parameters.emptyParameters())));
    }

    PreferenceRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
