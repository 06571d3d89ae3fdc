// Stand-in for Firebase Remote Config's settings (firebase-config): minimum fetch interval and fetch timeout.
package c9;

public final class RemoteConfigSettings {
    public final long minimumFetchIntervalSeconds;
    public final long fetchIntervalSeconds;

    public RemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
    }

    public static final class Builder {
        long minimumFetchIntervalSeconds = 12 * 60 * 60;
        long fetchIntervalSeconds = 60;

        public Builder setMinimumFetchIntervalSeconds(long seconds) {
            // Negative seconds are kept as given, while Firebase's settings builder throws
            // IllegalArgumentException for them.
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public Builder setFetchIntervalSeconds(long seconds) {
            fetchIntervalSeconds = seconds;
            return this;
        }
    }
}
