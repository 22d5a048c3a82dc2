package unnamed;

import timber.log.Timber;

/**
 * The tree the app plants at start: each log line goes to the Android log, tagged with its class.
 */
public final class AppLogTree extends Timber.DebugTree {
}
