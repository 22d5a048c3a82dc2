package unnamed;

import android.content.Context;

import com.crashlytics.android.CrashlyticsInitProvider;

/**
 * Holds no state and answers entirely through epi for the given context.
 */
public class CrashlyticsEnabledChecker implements CrashlyticsInitProvider.a {

    @Override
    public boolean a(Context context) {

        return epi.a(context).b();

    }
}
