package unnamed;

import android.content.Context;

/**
 * Stand-in for Koin 1.0's androidContext() (Koin 1.x is not served): the Context that the start
 * registered.
 */
public final class AndroidContextAccess {
    private AndroidContextAccess() {
    }

    public static Context androidContext(ModuleSpec spec) {
        return (Context) spec.getContext().getInstanceRegistry().resolve(
                new InstanceRequest("", ClassReflection.kotlinClassOf(Context.class), null, Parameters.emptyParameters()));
    }
}
