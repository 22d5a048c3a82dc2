package unnamed;

import android.content.Context;

final class ContextStoreProvider extends LambdaBase<FontLocalDataSource> implements UnaryFunction<ParameterList, FontLocalDataSource> {
    final ModuleSpec scope;

    @Override
    public final FontLocalDataSource invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Context comes from the registry rather than androidContext, so a Context definition must
        // be available when this runs.
        return new FontLocalDataSource((Context) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(Context.class), null, Parameters.emptyParameters())));
    }

    ContextStoreProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
