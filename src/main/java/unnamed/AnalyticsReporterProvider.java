/*
 * Builds a RatingRepository whose single dependency, a RatingFirebaseEventDataSource, is resolved
 * from the registry of the ModuleSpec held since construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AnalyticsReporterProvider extends Lambda<RatingRepository> implements Function1<ParameterList, RatingRepository> {
    final ModuleSpec scope;

    @Override
    public final RatingRepository invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The event source resolved here is itself built from the FirebaseAnalytics definition, so
        // this one lookup chains through two definitions.
        return new RatingRepository((RatingFirebaseEventDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RatingFirebaseEventDataSource.class), null, Parameters.emptyParameters())));
    }

    AnalyticsReporterProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
