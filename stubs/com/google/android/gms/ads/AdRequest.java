package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest (play-services-ads is an ad service, not served): a plain request
 * that the stand-in AdView answers.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
