package unnamed;

import com.telvofen.pictext.image.view.ImageViewModel;

final class ImageViewModelProvider extends LambdaBase<ImageViewModel> implements UnaryFunction<ParameterList, ImageViewModel> {
    final ModuleSpec scope;

    @Override
    public final ImageViewModel invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // A new view model per call. ImageStorageRepository and PreferenceStore are shared
        // Singles, so every instance uses the same ones.
        return new ImageViewModel((ImageStorageRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(ImageStorageRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    ImageViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
