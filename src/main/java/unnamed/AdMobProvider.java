/*
 * Builds an AdMobRepository whose only argument, an AdMobDataSource, is looked up in the instance
 * registry of the ModuleSpec given at construction, each time invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AdMobProvider extends Lambda<AdMobRepository> implements Function1<ParameterList, AdMobRepository> {
    /**
     * The module being defined, read only inside invoke, so lookups happen when an instance is
     * requested and not while the provider is made.
     */
    final ModuleSpec scope;

    @Override
    public final AdMobRepository invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new AdMobRepository((AdMobDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AdMobDataSource.class), null, Parameters.emptyParameters())));
    }

    AdMobProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
