package unnamed;

/** Plain stand-in for Fabric's CrashlyticsCore kit (not served): it names itself and does no background work. */
public class afc extends eoo {
    @Override
    public String a() {
        return "stand-in";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:crashlytics-core";
    }

    @Override
    protected Object e() {
        return null;
    }
}
