package unnamed;

final class FontRepositoryProvider extends LambdaBase<FontRepository> implements UnaryFunction<ParameterList, FontRepository> {
    final ModuleSpec scope;

    @Override
    public final FontRepository invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Arguments go in the order FontLocalDataSource, FontLoader2, FontRepository2. Resolving
        // this pulls in Context and, through FontDao, the PicTextDb database.
        return new FontRepository((FontLocalDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(FontLocalDataSource.class), null, Parameters.emptyParameters())), (FontLoader2) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(FontLoader2.class), null, Parameters.emptyParameters())), (FontRepository2) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(FontRepository2.class), null, Parameters.emptyParameters())));
    }

    FontRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
