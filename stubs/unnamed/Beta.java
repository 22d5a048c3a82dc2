package unnamed;

/** Plain stand-in for Fabric's Beta kit (not served): it names itself and does no background work. */
public class Beta extends Kit {
    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    protected Object doInBackground() {
        return null;
    }
}
