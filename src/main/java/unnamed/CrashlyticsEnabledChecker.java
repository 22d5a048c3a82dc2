package unnamed;

import android.content.Context;

import com.crashlytics.android.CrashlyticsInitProvider;

/**
 * Holds no state and answers entirely through DataCollectionArbiter for the given context.
 */
public class CrashlyticsEnabledChecker implements CrashlyticsInitProvider.EnabledCheckStrategy {

    @Override
    public boolean isCrashlyticsEnabled(Context context) {

        return DataCollectionArbiter.getInstance(context).isDataCollectionEnabled();

    }
}
