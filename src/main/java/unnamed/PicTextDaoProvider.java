package unnamed;

import com.telvofen.pictext.common.data.source.db.PicTextDb;

final class PicTextDaoProvider extends LambdaBase<FontDao> implements UnaryFunction<ParameterList, FontDao> {
    final ModuleSpec scope;

    @Override
    public final FontDao invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Takes the DAO from the shared PicTextDb, so resolving FontDao also resolves the database
        // definition.
        return ((PicTextDb) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(PicTextDb.class), null, Parameters.emptyParameters())))
                .getFontDao();
    }

    PicTextDaoProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
