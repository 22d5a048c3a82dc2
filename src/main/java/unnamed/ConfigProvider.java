/*
 * Produces a RemoteConfigClient by running a RemoteConfigClientBuilder through configure() and
 * build(); it needs no registry lookups, so one static instance serves the module.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfigProvider extends Lambda<RemoteConfigClient> implements Function1<ParameterList, RemoteConfigClient> {
    public static final ConfigProvider instance = new ConfigProvider();

    @Override
    public final RemoteConfigClient invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new RemoteConfigClientBuilder().configure().build();
    }

    ConfigProvider() {
        super(1);
    }
}
