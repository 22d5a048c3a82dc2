/*
 * Produces a FontDao by resolving the PicTextDb from the held ModuleSpec's registry and calling
 * its getFontDao accessor, so the DAO comes from the database object rather than being built here.
 */
package unnamed;

import com.telvofen.pictext.common.data.source.db.PicTextDb;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PicTextDaoProvider extends Lambda<FontDao> implements Function1<ParameterList, FontDao> {
    final ModuleSpec scope;

    @Override
    public final FontDao invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((PicTextDb) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PicTextDb.class), null, Parameters.emptyParameters())))
                .getFontDao();
    }

    PicTextDaoProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
