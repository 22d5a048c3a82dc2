/*
 * Wraps one AdMobDataSource and forwards ad loads to it unchanged, keeping the same suspend-style
 * signature so coroutine callers can depend on the repository.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Admob repository to interact with [AdMobDataSource]
 */
public final class AdMobRepository {

    private final AdMobDataSource dataSource;

    public AdMobRepository(AdMobDataSource adMobDataSource) {
        // Throws NullPointerException for a null source at construction, so loadAd can rely on
        // dataSource being non-null.
        Intrinsics.checkNotNull(adMobDataSource, "adMobDataSource");
        this.dataSource = adMobDataSource;
    }

    public final Object loadAd(AdView adview, AdListener listener, Continuation<? super Boolean> continuation) {
        // Passes the continuation through, so the data source's immediate boxed true becomes this
        // method's result.
        return this.dataSource.loadAd(adview, listener, continuation);
    }
}
