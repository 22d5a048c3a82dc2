package unnamed;

final class AdConfigProvider extends LambdaBase<AdMobDataSource> implements UnaryFunction<ParameterList, AdMobDataSource> {
    public static final AdConfigProvider instance = new AdConfigProvider();

    @Override
    public final AdMobDataSource invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // No dependencies. The Single definition means only one AdMobDataSource is built per
        // container.
        return new AdMobDataSource();
    }

    AdConfigProvider() {
        super(1);
    }
}
