/*
 * Builds an AppUpdatePrefDataSource around the SharedPreferences it resolves from the registry of
 * the held ModuleSpec.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PreferenceRepositoryProvider extends Lambda<AppUpdatePrefDataSource> implements Function1<ParameterList, AppUpdatePrefDataSource> {
    final ModuleSpec scope;

    @Override
    public final AppUpdatePrefDataSource invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // That SharedPreferences definition opens the private pictext.pref file, so the data
        // source is given that file's preferences.
        return new AppUpdatePrefDataSource((SharedPreferences) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, Parameters.emptyParameters())));
    }

    PreferenceRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
