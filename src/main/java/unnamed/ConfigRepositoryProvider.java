/*
 * Builds an AppUpdateRemoteConfigSource from the RemoteConfigClient and JsonSerializer resolved
 * through the held ModuleSpec's registry. Both come from static providers in this module: the
 * client from a configured builder, the serializer from JsonSerializer.getInstance().
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ConfigRepositoryProvider extends Lambda<AppUpdateRemoteConfigSource> implements Function1<ParameterList, AppUpdateRemoteConfigSource> {
    final ModuleSpec scope;

    @Override
    public final AppUpdateRemoteConfigSource invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The client lookup runs before the serializer lookup, since Java evaluates arguments left
        // to right.
        return new AppUpdateRemoteConfigSource((RemoteConfigClient) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RemoteConfigClient.class), null, Parameters.emptyParameters())), (JsonSerializer) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(JsonSerializer.class), null, Parameters.emptyParameters())));
    }

    ConfigRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
