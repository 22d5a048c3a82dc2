/*
 * Opens the SharedPreferences file named pictext.pref in private mode, using the Android context
 * of the held ModuleSpec.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SharedPreferencesProvider extends Lambda<SharedPreferences> implements Function1<ParameterList, SharedPreferences> {
    final ModuleSpec scope;

    @Override
    public final SharedPreferences invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // MODE_PRIVATE limits the file to the calling application's user id;
        // AppUpdatePrefDataSource is built on the result.
        return AndroidContextAccess.androidContext(this.scope)
                .getSharedPreferences("pictext.pref", Context.MODE_PRIVATE);
    }

    SharedPreferencesProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
