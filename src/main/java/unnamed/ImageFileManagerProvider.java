package unnamed;

final class ImageFileManagerProvider extends LambdaBase<ImageFileManager> implements UnaryFunction<ParameterList, ImageFileManager> {
    public static final ImageFileManagerProvider instance = new ImageFileManagerProvider();

    @Override
    public final ImageFileManager invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // No dependencies. The Single definition keeps this to one ImageFileManager per container.
        return new ImageFileManager();
    }

    ImageFileManagerProvider() {
        super(1);
    }
}
