/*
 * Builds a fresh AdMobDataSource on every invoke, taking no dependencies and ignoring the
 * parameter list it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AdConfigProvider extends Lambda<AdMobDataSource> implements Function1<ParameterList, AdMobDataSource> {
    public static final AdConfigProvider instance = new AdConfigProvider();

    @Override
    public final AdMobDataSource invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new AdMobDataSource();
    }

    AdConfigProvider() {
        // Arity 1 matches the single ParameterList argument.
        super(1);
    }
}
