/*
 * Builds a FontCloudDataSource from an android Context that it resolves by class from the registry
 * of the held ModuleSpec, not through the module's Android context accessor.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ContextCacheProvider extends Lambda<FontCloudDataSource> implements Function1<ParameterList, FontCloudDataSource> {
    final ModuleSpec scope;

    @Override
    public final FontCloudDataSource invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This is the same Context lookup that ContextStoreProvider makes for FontLocalDataSource.
        return new FontCloudDataSource((Context) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, Parameters.emptyParameters())));
    }

    ContextCacheProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
