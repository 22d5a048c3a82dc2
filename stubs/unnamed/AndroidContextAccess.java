package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Reflection;

/**
 * Stand-in for Koin 1.0's androidContext() (Koin 1.x is not served): the Context that the start
 * registered.
 */
public final class AndroidContextAccess {
    private AndroidContextAccess() {
    }

    public static Context androidContext(ModuleSpec spec) {
        return (Context) spec.getContext().getInstanceRegistry().resolve(
                new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, Parameters.emptyParameters()));
    }
}
