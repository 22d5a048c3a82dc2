package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for Fabric's DataCollectionArbiter (not served): isDataCollectionEnabled() answers whether crash reports may be
 * collected, from the manifest's meta-data firebase_crashlytics_collection_enabled (on by default).
 */
public class DataCollectionArbiter {
    private final Context context;

    private DataCollectionArbiter(Context context) {
        this.context = context;
    }

    public static DataCollectionArbiter getInstance(Context context) {
        return new DataCollectionArbiter(context);
    }

    public boolean isDataCollectionEnabled() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.getBoolean("firebase_crashlytics_collection_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
