package unnamed;

/** Plain stand-in for Fabric's Answers kit (not served): it names itself and does no background work. */
public class adm extends eoo {
    @Override
    public String a() {
        return "stand-in";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:answers";
    }

    @Override
    protected Object e() {
        return null;
    }
}
