package unnamed;

/**
 * Stand-in for Fabric's Kit (Crashlytics/Fabric are not served): a() its version, b() its
 * identifier, e() the work it does in the background.
 */
public abstract class eoo {
    public abstract String a();

    public abstract String b();

    protected abstract Object e();
}
