/*
 * Builds a FontDbDataSource by resolving a FontDao from the registry of the ModuleSpec held since
 * construction. Each invoke makes a new data source, while the FontDao it receives is whatever the
 * registry returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class DatabaseRepositoryProvider extends Lambda<FontDbDataSource> implements Function1<ParameterList, FontDbDataSource> {
    final ModuleSpec scope;

    @Override
    public final FontDbDataSource invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // FontDbDataSource receives the FontDao Single, which itself is taken from the PicTextDb
        // Single.
        return new FontDbDataSource((FontDao) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FontDao.class), null, Parameters.emptyParameters())));
    }

    DatabaseRepositoryProvider(ModuleSpec receiver) {
        // Arity 1 for the ParameterList argument, which invoke only null-checks.
        super(1);
        this.scope = receiver;
    }
}
