package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (not served; an analytics service): nothing is sent, each logged
 * event is kept in memory, in order, as its name and parameters.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParams = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params == null ? new Bundle() : new Bundle(params));
    }

    public synchronized List<String> getLoggedEventNames() {
        return new ArrayList<>(eventNames);
    }

    public synchronized List<Bundle> getLoggedEventParams() {
        return new ArrayList<>(eventParams);
    }
}
