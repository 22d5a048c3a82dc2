package unnamed;

import timber.log.Timber;

/**
 * The app's logging facade: lines go to the trees planted at start (Timber).
 */
public final class Logger {
    private Logger() {
    }

    public static void plant(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(Throwable throwable) {
        Timber.e(throwable);
    }
}
