package unnamed;

/**
 * Builds a {@link RemoteConfigClient} over the app's remote config instance.
 */
public final class RemoteConfigClientBuilder {
    private RemoteConfig remoteConfig;

    public RemoteConfigClientBuilder configure() {
        this.remoteConfig = RemoteConfig.getInstance();
        return this;
    }

    public RemoteConfigClient build() {
        return new RemoteConfigClient(this.remoteConfig);
    }
}
