/*
 * Builds a FontLocalDataSource around an android Context looked up by class in the registry of the
 * ModuleSpec held since construction.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ContextStoreProvider extends Lambda<FontLocalDataSource> implements Function1<ParameterList, FontLocalDataSource> {
    final ModuleSpec scope;

    @Override
    public final FontLocalDataSource invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike PicTextDbProvider and SharedPreferencesProvider, which call
        // AndroidContextAccess.androidContext, this goes through the registry's Context
        // definition.
        return new FontLocalDataSource((Context) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, Parameters.emptyParameters())));
    }

    ContextStoreProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
