/*
 * Hands out the object returned by JsonSerializer.getInstance() rather than constructing one, and
 * ignores its parameter list; the module registers the static instance field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfigSourceProvider extends Lambda<JsonSerializer> implements Function1<ParameterList, JsonSerializer> {
    public static final ConfigSourceProvider instance = new ConfigSourceProvider();

    @Override
    public final JsonSerializer invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return JsonSerializer.getInstance();
    }

    ConfigSourceProvider() {
        super(1);
    }
}
