package unnamed;

/**
 * Stand-in for FirebaseRemoteConfigSettings (Firebase is not served). Developer mode only eases
 * the service's fetch throttling, which the stand-in doesn't have.
 */
public final class RemoteConfigSettings {
    private final boolean developerModeEnabled;

    RemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public static final class Builder {
        private boolean developerModeEnabled;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            this.developerModeEnabled = enabled;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(developerModeEnabled);
        }
    }
}
