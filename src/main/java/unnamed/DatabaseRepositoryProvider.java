package unnamed;

final class DatabaseRepositoryProvider extends LambdaBase<FontRepository2> implements UnaryFunction<ParameterList, FontRepository2> {
    final ModuleSpec scope;

    @Override
    public final FontRepository2 invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // FontRepository2 receives the FontDao Single, which itself is taken from the PicTextDb
        // Single.
        return new FontRepository2((FontDao) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(FontDao.class), null, Parameters.emptyParameters())));
    }

    DatabaseRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
