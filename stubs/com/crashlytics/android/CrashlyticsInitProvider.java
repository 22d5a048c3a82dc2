package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for Crashlytics' CrashlyticsInitProvider (not served): only its check interface
 * EnabledCheckStrategy, whose isCrashlyticsEnabled(Context) answers whether Crashlytics is enabled for the app.
 */
public class CrashlyticsInitProvider {
    public interface EnabledCheckStrategy {
        boolean isCrashlyticsEnabled(Context context);
    }
}
