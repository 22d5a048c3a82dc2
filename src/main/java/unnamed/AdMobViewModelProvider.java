package unnamed;

import com.telvofen.pictext.ads.view.AdMobViewModel;

final class AdMobViewModelProvider extends LambdaBase<AdMobViewModel> implements UnaryFunction<ParameterList, AdMobViewModel> {
    final ModuleSpec scope;

    @Override
    public final AdMobViewModel invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // A new view model per call. The repository and PreferenceStore it receives are shared
        // Singles, so every instance sees the same ones.
        return new AdMobViewModel((AdMobRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(AdMobRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    AdMobViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
