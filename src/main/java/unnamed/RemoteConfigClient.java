package unnamed;

/**
 * Reads values from the remote config that the app fetched and activated at start.
 */
public final class RemoteConfigClient {
    private final RemoteConfig remoteConfig;

    RemoteConfigClient(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public String getString(String key) {
        return this.remoteConfig.getString(key);
    }
}
