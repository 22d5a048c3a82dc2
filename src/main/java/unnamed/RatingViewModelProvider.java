package unnamed;

import com.telvofen.pictext.rating.view.RatingViewModel;

final class RatingViewModelProvider extends LambdaBase<RatingViewModel> implements UnaryFunction<ParameterList, RatingViewModel> {
    final ModuleSpec scope;

    @Override
    public final RatingViewModel invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Both dependencies are resolved on every call. Because both are Singles, each new view
        // model shares the same repository and store.
        return new RatingViewModel((RatingRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(RatingRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    RatingViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
