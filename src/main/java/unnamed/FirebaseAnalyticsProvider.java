package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

final class FirebaseAnalyticsProvider extends LambdaBase<FirebaseAnalytics> implements UnaryFunction<ParameterList, FirebaseAnalytics> {
    final ModuleSpec scope;

    @Override
    public final FirebaseAnalytics invoke(ParameterList it) {
        ParameterChecks.checkNotNullParameter(it, "it");
        // Uses the scope's androidContext, unlike the font sources, which resolve Context from the
        // registry.
        return FirebaseAnalytics.getInstance((Context) AndroidContextAccess.androidContext(this.scope));
    }

    FirebaseAnalyticsProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
