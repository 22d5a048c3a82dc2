package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsTrackerProvider extends LambdaBase<RatingFirebaseEventDataSource> implements UnaryFunction<ParameterList, RatingFirebaseEventDataSource> {
    final ModuleSpec scope;

    @Override
    public final RatingFirebaseEventDataSource invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Runs once for its Single and wraps the shared FirebaseAnalytics, which is itself built
        // from the Android context.
        return new RatingFirebaseEventDataSource((FirebaseAnalytics) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(FirebaseAnalytics.class), null, Parameters.emptyParameters())));
    }

    AnalyticsTrackerProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
