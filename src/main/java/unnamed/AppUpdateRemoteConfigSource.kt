package unnamed

/**
 * Reads the app update config from the remote config values fetched and activated at start: one
 * JSON value, parsed into [AppUpdateConfig].
 */
class AppUpdateRemoteConfigSource(private val remoteConfigClient: RemoteConfigClient,
                                  private val jsonSerializer: JsonSerializer) {
    companion object {
        private const val APP_UPDATE_CONFIG = "app_update_config"
    }

    suspend fun getUpdateConfig(): AppUpdateConfig = jsonSerializer
            .fromJson(remoteConfigClient.getString(APP_UPDATE_CONFIG), AppUpdateConfig::class.java)
}
