package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

final class SharedPreferencesProvider extends LambdaBase<SharedPreferences> implements UnaryFunction<ParameterList, SharedPreferences> {
    final ModuleSpec scope;

    @Override
    public final SharedPreferences invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // MODE_PRIVATE keeps the file to this app. Changing the name would point to a new, empty
        // file and leave earlier values unread.
        return AndroidContextAccess.androidContext(this.scope)
                .getSharedPreferences("pictext.pref", Context.MODE_PRIVATE);
    }

    SharedPreferencesProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
