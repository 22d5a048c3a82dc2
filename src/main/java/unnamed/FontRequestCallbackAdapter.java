/*
 * Resumes a waiting coroutine with the outcome of a FontsContractCompat request: the retrieved
 * Typeface on success, or null after logging the numeric failure reason, so callers see a failure
 * as a null result rather than an exception.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.provider.FontsContractCompat;

import kotlin.coroutines.Continuation;

public final class FontRequestCallbackAdapter extends FontsContractCompat.FontRequestCallback {
    private final Continuation continuation;

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        Continuation continuation = this.continuation;
        continuation.resumeWith(typeface);
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        Logger.log(String.valueOf(reason));
        Continuation continuation = this.continuation;
        continuation.resumeWith(null);
    }

    FontRequestCallbackAdapter(Continuation continuation) {
        this.continuation = continuation;
    }
}
