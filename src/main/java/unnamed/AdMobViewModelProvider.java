package unnamed;

import com.telvofen.pictext.ads.view.AdMobViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an AdMobViewModel from two registry lookups, an AdMobRepository and a PreferenceStore,
 * made through the ModuleSpec held since construction. AppModuleDefinitions registers it with kind
 * Factory, and each invoke constructs a new view model wired to whatever the registry returns for
 * those two types.
 */
final class AdMobViewModelProvider extends Lambda<AdMobViewModel> implements Function1<ParameterList, AdMobViewModel> {
    final ModuleSpec scope;

    @Override
    public final AdMobViewModel invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so the repository is resolved before the
        // preference store.
        return new AdMobViewModel((AdMobRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AdMobRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    AdMobViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
