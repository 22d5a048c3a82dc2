/*
 * Builds an AppUpdateRepository from two registry lookups made through the ModuleSpec held since
 * construction: the AppUpdateRemoteConfigSource and the AppUpdatePrefDataSource. The first pulls
 * in RemoteConfigClient and JsonSerializer, the second SharedPreferences.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AppUpdateRepositoryProvider extends Lambda<AppUpdateRepository> implements Function1<ParameterList, AppUpdateRepository> {
    final ModuleSpec scope;

    @Override
    public final AppUpdateRepository invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so the remote config chain resolves before the
        // preference chain.
        return new AppUpdateRepository((AppUpdateRemoteConfigSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppUpdateRemoteConfigSource.class), null, Parameters.emptyParameters())), (AppUpdatePrefDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppUpdatePrefDataSource.class), null, Parameters.emptyParameters())));
    }

    AppUpdateRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
