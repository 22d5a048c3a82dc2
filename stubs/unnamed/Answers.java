package unnamed;

/** Plain stand-in for Fabric's Answers kit (not served): it names itself and does no background work. */
public class Answers extends Kit {
    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:answers";
    }

    @Override
    protected Object doInBackground() {
        return null;
    }
}
