// Stand-in for Firebase Remote Config's component (firebase-config): one config object per namespace.
package c9;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigClient {
    private final Map<String, FirebaseConfig> configs = new HashMap<>();

    public synchronized FirebaseConfig getConfig(String namespace) {
        return configs.computeIfAbsent(namespace, n -> new FirebaseConfig());
    }
}
