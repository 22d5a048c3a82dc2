/*
 * Fetches a Typeface by name from the Google Play services downloadable-font provider and turns
 * the callback-based FontsContractCompat request into a suspend-style call. The constructor starts
 * a dedicated "fonts" HandlerThread whose looper receives the provider callbacks. requestFont
 * parks a SafeContinuation, which FontRequestCallbackAdapter resumes with the typeface or with
 * null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;

import com.telvofen.pictext.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class FontCloudDataSource {
    private final Context context;
    private Handler handler;

    public FontCloudDataSource(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("fonts");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final Object requestFont(String name, Continuation<? super Typeface> completion) throws Throwable {
        FontQuery query = new FontQuery(name, null, null, null, null, 30, null);
        String queryString = query.buildQuery();
        Logger.log("Requesting a font. Query: " + queryString);

        // The authority and package identify the provider, and the certificate array is what
        // FontRequest uses to verify it.
        FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", queryString, R.array.com_google_android_gms_fonts_certs);
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(completion));
        Continuation cont = safeContinuation;
        FontsContractCompat.requestFont(this.context, request, new FontRequestCallbackAdapter(cont), this.handler);
        // If the callback already resumed, this returns the typeface (or null) at once; otherwise
        // it returns the suspension marker and the caller resumes later from the handler thread.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
