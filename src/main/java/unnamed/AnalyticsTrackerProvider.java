/*
 * Wraps the registry's FirebaseAnalytics object in a new RatingFirebaseEventDataSource, looking
 * the analytics object up through the ModuleSpec held since construction.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AnalyticsTrackerProvider extends Lambda<RatingFirebaseEventDataSource> implements Function1<ParameterList, RatingFirebaseEventDataSource> {
    final ModuleSpec scope;

    @Override
    public final RatingFirebaseEventDataSource invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // FirebaseAnalytics is registered in this module through FirebaseAnalyticsProvider, which
        // derives it from the Android context of the same ModuleSpec.
        return new RatingFirebaseEventDataSource((FirebaseAnalytics) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, Parameters.emptyParameters())));
    }

    AnalyticsTrackerProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
