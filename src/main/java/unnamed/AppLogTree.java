package unnamed;

import timber.log.Timber;

/**
 * The tree the app plants at start: each log line goes to the Android log, tagged with the class
 * that called Logger (Timber's own tag would always name Logger).
 */
public final class AppLogTree extends Timber.DebugTree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, callerTag(), message, t);
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.startsWith("timber.") && !name.equals(Logger.class.getName()) && !name.equals(AppLogTree.class.getName())) {
                return name.substring(name.lastIndexOf('.') + 1).replaceAll("\\$.*", "");
            }
        }
        return null;
    }
}
