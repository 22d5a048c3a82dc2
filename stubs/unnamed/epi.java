package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for Fabric's DataCollectionArbiter (not served): b() answers whether crash reports may be
 * collected, from the manifest's meta-data firebase_crashlytics_collection_enabled (on by default).
 */
public class epi {
    private final Context context;

    private epi(Context context) {
        this.context = context;
    }

    public static epi a(Context context) {
        return new epi(context);
    }

    public boolean b() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.getBoolean("firebase_crashlytics_collection_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
