package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener (play-services-ads is an ad service, not served): the callbacks
 * an AdView answers a request through; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
