package unnamed;

import com.telvofen.pictext.font.view.FontViewModel;

final class FontViewModelProvider extends LambdaBase<FontViewModel> implements UnaryFunction<ParameterList, FontViewModel> {
    final ModuleSpec scope;

    @Override
    public final FontViewModel invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // A new view model per call. FontRepository and PreferenceStore are shared Singles, so
        // every instance works on the same ones.
        return new FontViewModel((FontRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(FontRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    FontViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
