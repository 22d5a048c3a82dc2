/*
 * Joins the remote update config with the stored shown-time. The expiry check fetches the config
 * first and passes its optional-update interval to the preference source.
 */
package unnamed

class AppUpdateRepository(private val appUpdateFirebaseConfigDataSource: AppUpdateRemoteConfigSource,
                          private val appUpdatePrefDataSource: AppUpdatePrefDataSource) {
    suspend fun getUpdateConfig(): AppUpdateConfig = appUpdateFirebaseConfigDataSource.getUpdateConfig()

    suspend fun recordOptionalUpdateShown() = appUpdatePrefDataSource.recordOptionalUpdateShown()

    suspend fun isLastOptionalUpdateShownExpired() = appUpdatePrefDataSource
            .isLastOptionalUpdateShownExpired(getUpdateConfig().intervalShowOptionalUpdate)
}
