package unnamed;

/** Plain stand-in for Fabric's CrashlyticsCore kit (not served): it names itself and does no background work. */
public class CrashlyticsCore extends Kit {
    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics-core";
    }

    @Override
    protected Object doInBackground() {
        return null;
    }
}
