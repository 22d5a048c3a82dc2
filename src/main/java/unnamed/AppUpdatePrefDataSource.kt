/*
 * Keeps, in shared preferences, the time an optional update prompt was last shown. It decides
 * whether a given interval in seconds has passed since then. recordOptionalUpdateShown writes the
 * timestamp that the expiry check reads.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

class AppUpdatePrefDataSource(private val sharedPreferences: SharedPreferences) {
    companion object {
        private val LAST_OPTIONAL_UPDATE_SHOWN = "app_update_last_optional_update_shown"
    }

    suspend fun getLastOptionalUpdateShown() = sharedPreferences.getLong(LAST_OPTIONAL_UPDATE_SHOWN, 0L)

    suspend fun recordOptionalUpdateShown() = sharedPreferences.edit()
            .putLong(LAST_OPTIONAL_UPDATE_SHOWN, System.currentTimeMillis())
            .apply()


    suspend fun isLastOptionalUpdateShownExpired(intervalSeconds: Long) : Boolean {
        // If no time was ever recorded, the stored value is 0, so any realistic interval reads as
        // expired.
        val lastShown = getLastOptionalUpdateShown() + TimeUnit.SECONDS.toMillis(intervalSeconds)
        Logger.log("Optional Update expired: $lastShown:${System.currentTimeMillis()}")

        return lastShown < System.currentTimeMillis()
    }
}
