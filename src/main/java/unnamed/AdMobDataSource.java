/*
 * Starts an AdMob ad load on a given AdView with a default AdRequest. It uses the Java shape of a
 * Kotlin suspend function: it takes a Continuation and returns a boxed Boolean.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class AdMobDataSource {
    public final Object loadAd(AdView adview, AdListener listener, Continuation<? super Boolean> continuation) {
        AdRequest adRequest = new AdRequest.Builder().build();

        adview.loadAd(adRequest);
        adview.setAdListener(listener);

        // Returns true as soon as the request is started, without suspending, so the value does
        // not report whether an ad loaded; that outcome reaches only the listener.
        return Boxing.boxBoolean(true);
    }
}
