/*
 * Application entry point that runs one-time startup when the process is created. It starts
 * dependency injection with the app module, forces night mode, plants a log tree, and then begins
 * a remote-config fetch. The fetch result is applied later in a completion callback, so fetched
 * values are not active when onCreate returns; until then, the XML defaults set here apply.
 */
package com.telvofen.pictext;

import unnamed.AppLogTree;
import unnamed.AppModule;
import android.app.Application;
import unnamed.CompletionListener;
import unnamed.DiStarter;
import java.util.Collections;
import unnamed.Logger;
import unnamed.PendingTask;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigSettings;
import android.support.v7.app.AppCompatDelegate;

public final class PictextApplication
extends Application
{

    @Override
    public void onCreate() {
        super.onCreate();
        // starts dependency injection with the app module, remaining options left at their defaults
        DiStarter.start(this, this, Collections.singletonList(AppModule.getModule()), null, false, null, 28, null);
        // The value 2 is AppCompatDelegate's night-yes mode, so dark theme is used whatever the
        // time of day.
        AppCompatDelegate.setDefaultNightMode(2);
        // Logging is set up before the fetch so that the completion callback's log calls reach the
        // planted tree.
        initLogging();
        fetchRemoteConfig();
    }

    private final void initLogging() {
        Logger.plant(new AppLogTree());
    }

    private final void fetchRemoteConfig() {
        final RemoteConfig remoteConfig = RemoteConfig.getInstance();
        RemoteConfigSettings settings = new RemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(settings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // The fetched values take effect only through activateFetched on success; on failure, the
        // previously active or default values stay in place.
        remoteConfig.fetch(3600L).addOnCompleteListener(new CompletionListener<Void>() {

            @Override
            public final void onComplete(PendingTask<Void> task) {
                if (task.isSuccessful()) {
                    Logger.log("Firebase Fetch Succeeded");
                    remoteConfig.activateFetched();
                } else {
                    Logger.log("Firebase Fetch Failed");
                }
            }
        });
    }

}
