package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for Crashlytics' CrashlyticsInitProvider (not served): only its check interface a,
 * whose a(Context) answers whether Crashlytics is enabled for the app.
 */
public class CrashlyticsInitProvider {
    public interface a {
        boolean a(Context context);
    }
}
