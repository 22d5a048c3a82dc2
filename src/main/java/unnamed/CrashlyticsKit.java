package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Groups three kits and returns them from getKits() in a fixed order: answers, beta, core.
 */
public class CrashlyticsKit extends Kit implements KitGroup {

    // This is the version of the Crashlytics SDK.
    private static final String VERSION = "2.9.9.32";

    public final Answers answers;
    public final Beta beta;
    public final CrashlyticsCore core;

    public final Collection<? extends Kit> kits;

    public CrashlyticsKit() {
        this(new Answers(), new Beta(), new CrashlyticsCore());
    }

    CrashlyticsKit(Answers answers, Beta beta, CrashlyticsCore core) {
        this.answers = answers;
        this.beta = beta;
        this.core = core;
        // Built once and read-only, so callers of getKits() cannot add or remove kits.
        kits = Collections.unmodifiableCollection(Arrays.asList(new Kit[]{answers, beta, core}));
    }

    @Override
    public Collection<? extends Kit> getKits() {
        return kits;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    protected Object doInBackground() {
        // Always yields null.
        return getEmptyResult();
    }

    protected Void getEmptyResult() {
        return null;
    }
}
