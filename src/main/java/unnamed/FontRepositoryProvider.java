/*
 * Assembles a FontRepository from three registry lookups, the local, cloud and database font data
 * sources, made through the ModuleSpec held since construction. The FontViewModel provider
 * resolves the repository this builds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FontRepositoryProvider extends Lambda<FontRepository> implements Function1<ParameterList, FontRepository> {
    final ModuleSpec scope;

    @Override
    public final FontRepository invoke(ParameterList it) {
        // A null list is rejected before any lookup, so a failing call resolves no dependency.
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments go in the order FontLocalDataSource, FontCloudDataSource, FontDbDataSource. Resolving
        // this pulls in Context and, through FontDao, the PicTextDb database.
        return new FontRepository((FontLocalDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FontLocalDataSource.class), null, Parameters.emptyParameters())), (FontCloudDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FontCloudDataSource.class), null, Parameters.emptyParameters())), (FontDbDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FontDbDataSource.class), null, Parameters.emptyParameters())));
    }

    FontRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
