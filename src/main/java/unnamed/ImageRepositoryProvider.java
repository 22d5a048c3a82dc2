package unnamed;

final class ImageRepositoryProvider extends LambdaBase<ImageStorageRepository> implements UnaryFunction<ParameterList, ImageStorageRepository> {
    final ModuleSpec scope;

    @Override
    public final ImageStorageRepository invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Runs once for the ImageStorageRepository Single and wraps the shared ImageFileManager.
        return new ImageStorageRepository((ImageFileManager) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(ImageFileManager.class), null, Parameters.emptyParameters())));
    }

    ImageRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
