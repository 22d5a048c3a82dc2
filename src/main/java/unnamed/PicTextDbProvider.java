/*
 * Builds the Room database of type PicTextDb, stored under the name pictext.db, using the Android
 * context of the held ModuleSpec.
 */
package unnamed;

import android.arch.persistence.room.Room;

import com.telvofen.pictext.common.data.source.db.PicTextDb;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PicTextDbProvider extends Lambda<PicTextDb> implements Function1<ParameterList, PicTextDb> {
    final ModuleSpec scope;

    @Override
    public final PicTextDb invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The builder gets no further options, and build() is called on it directly.
        return Room.databaseBuilder(AndroidContextAccess.androidContext(this.scope), PicTextDb.class, "pictext.db").build();
    }

    PicTextDbProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
