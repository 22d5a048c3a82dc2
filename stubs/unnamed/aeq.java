package unnamed;

/** Plain stand-in for Fabric's Beta kit (not served): it names itself and does no background work. */
public class aeq extends eoo {
    @Override
    public String a() {
        return "stand-in";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    protected Object e() {
        return null;
    }
}
