/*
 * Writes one line through Logger for each AdMob ad lifecycle callback, every line prefixed with
 * "Admob - " and the callback name. An instance can be passed as the listener argument of
 * AdMobDataSource.loadAd, which attaches it to the AdView.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdListenerLogger extends AdListener {
    @Override
    public void onAdLoaded() {
        Logger.log("Admob - onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only codes 0 through 3 are logged, each with the name of its matching constant; for
        // example, errorCode 2 logs the NETWORK_ERROR line. Any other code, including a negative
        // one, reaches default and logs nothing.
        switch (errorCode) {
//            0 - an internal error
//            1 - invalid request
//            2 - network error
//            3 - no fill

            case 0:
                Logger.log("Admob - onAdFailedToLoad - ERROR_CODE_INTERNAL_ERROR");
                break;

            case 1:
                Logger.log("Admob - onAdFailedToLoad - ERROR_CODE_INVALID_REQUEST");
                break;

            case 2:
                Logger.log("Admob - onAdFailedToLoad - ERROR_CODE_NETWORK_ERROR");
                break;

            case 3:
                Logger.log("Admob - onAdFailedToLoad - ERROR_CODE_NO_FILL");
                break;

            default:
                break;
        }
    }

    @Override
    public void onAdOpened() {
        Logger.log("Admob - onAdOpened");
    }

    @Override
    public void onAdLeftApplication() {
        Logger.log("Admob - onAdLeftApplication");
    }

    @Override
    public void onAdClosed() {
        Logger.log("Admob - onAdClosed");
    }
}
