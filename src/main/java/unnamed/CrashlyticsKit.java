package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Groups three modules and returns them from c() in a fixed order: firstModule, secondModule,
 * thirdModule.
 */
public class CrashlyticsKit extends eoo implements eop {

    // This is the version of the Crashlytics SDK.
    private static final String VERSION = "2.9.9.32";

    public final adm firstModule;
    public final aeq secondModule;
    public final afc thirdModule;

    public final Collection<? extends eoo> kits;

    public CrashlyticsKit() {
        this(new adm(), new aeq(), new afc());
    }

    CrashlyticsKit(adm firstModule, aeq secondModule, afc thirdModule) {
        this.firstModule = firstModule;
        this.secondModule = secondModule;
        this.thirdModule = thirdModule;
        // Built once and read-only, so callers of c() cannot add or remove modules.
        kits = Collections.unmodifiableCollection(Arrays.asList(new eoo[]{firstModule, secondModule, thirdModule}));
    }

    @Override
    public Collection<? extends eoo> c() {
        return kits;
    }

    @Override
    public String a() {
        return VERSION;
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    protected Object e() {
        // Always yields null.
        return getEmptyResult();
    }

    protected Void getEmptyResult() {
        return null;
    }
}
