/*
 * Creates a new PreferenceStore on each invoke, ignoring its parameter list; PreferenceStore takes
 * no arguments, so the module registers this static instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SettingsProvider extends Lambda<PreferenceStore> implements Function1<ParameterList, PreferenceStore> {
    public static final SettingsProvider instance = new SettingsProvider();

    @Override
    public final PreferenceStore invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new PreferenceStore();
    }

    SettingsProvider() {
        super(1);
    }
}
