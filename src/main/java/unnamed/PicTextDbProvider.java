package unnamed;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.telvofen.pictext.common.data.source.db.PicTextDb;

final class PicTextDbProvider extends LambdaBase<PicTextDb> implements UnaryFunction<ParameterList, PicTextDb> {
    final ModuleSpec scope;

    @Override
    public final PicTextDb invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Opens the database named pictext.db from the scope's Android context. Its Single
        // definition means it is built once per container.
        return (PicTextDb) Room.databaseBuilder((Context) AndroidContextAccess.androidContext(this.scope), PicTextDb.class, "pictext.db").build();
    }

    PicTextDbProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
