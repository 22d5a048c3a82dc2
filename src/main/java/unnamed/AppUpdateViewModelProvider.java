package unnamed;

import com.telvofen.pictext.update.view.AppUpdateViewModel;

final class AppUpdateViewModelProvider extends LambdaBase<AppUpdateViewModel> implements UnaryFunction<ParameterList, AppUpdateViewModel> {
    final ModuleSpec scope;

    @Override
    public final AppUpdateViewModel invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Factory provider: every call makes a new AppUpdateViewModel. The AppUpdateRepository and
        // PreferenceStore passed in are still the shared Singles.
        return new AppUpdateViewModel((AppUpdateRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(AppUpdateRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    AppUpdateViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
