package unnamed;

/**
 * Stand-in for Fabric's Kit (Crashlytics/Fabric are not served): getVersion() its version,
 * getIdentifier() its identifier, doInBackground() the work it does in the background.
 */
public abstract class Kit {
    public abstract String getVersion();

    public abstract String getIdentifier();

    protected abstract Object doInBackground();
}
