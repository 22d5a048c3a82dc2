/*
 * Returns the FirebaseAnalytics object for the Android context of the held ModuleSpec, obtained
 * from FirebaseAnalytics.getInstance instead of being created here.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirebaseAnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function1<ParameterList, FirebaseAnalytics> {
    final ModuleSpec scope;

    @Override
    public final FirebaseAnalytics invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The context comes from AndroidContextAccess, not from a registry lookup, so no Context
        // definition is needed here.
        return FirebaseAnalytics.getInstance((Context) AndroidContextAccess.androidContext(this.scope));
    }

    FirebaseAnalyticsProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
