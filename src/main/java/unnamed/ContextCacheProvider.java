package unnamed;

import android.content.Context;

final class ContextCacheProvider extends LambdaBase<FontLoader2> implements UnaryFunction<ParameterList, FontLoader2> {
    final ModuleSpec scope;

    @Override
    public final FontLoader2 invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Like FontLocalDataSource, this resolves Context from the registry rather than from
        // androidContext.
        return new FontLoader2((Context) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(Context.class), null, Parameters.emptyParameters())));
    }

    ContextCacheProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
