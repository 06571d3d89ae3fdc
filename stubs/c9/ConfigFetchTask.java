// Stand-in for Firebase Remote Config's settings task (firebase-config): applies the settings to the config; no network.
package c9;

import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable<Void> {
    private final FirebaseConfig config;
    private final RemoteConfigSettings settings;

    public ConfigFetchTask(FirebaseConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
