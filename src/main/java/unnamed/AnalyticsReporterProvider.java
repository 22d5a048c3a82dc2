package unnamed;

final class AnalyticsReporterProvider extends LambdaBase<RatingRepository> implements UnaryFunction<ParameterList, RatingRepository> {
    final ModuleSpec scope;

    @Override
    public final RatingRepository invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // RatingRepository receives the shared event source, so all rating data goes to one
        // FirebaseAnalytics instance.
        return new RatingRepository((RatingFirebaseEventDataSource) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", ClassReflection.kotlinClassOf(RatingFirebaseEventDataSource.class), null, Parameters.emptyParameters())));
    }

    AnalyticsReporterProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
