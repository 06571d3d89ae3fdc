// Stand-in for Firebase Remote Config's get handler (firebase-config, obfuscated d9.g_2): reads the activated (c) and default (d) caches.
package d9;

import android.util.Log;

import configcache.ConfigContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class g_2 {
    /** Activated values. */
    public final c_2 c;
    /** Default values. */
    public final c_2 d = new c_2();
    /** Keys whose activated value was read (the real SDK tells its personalization listeners). */
    public final List<String> reads = Collections.synchronizedList(new ArrayList<>());

    public g_2(c_2 activated) {
        c = activated;
    }

    /** The value of key in the cache as a string, or null when the cache or the key is absent. */
    public static String d(c_2 cache, String key) {
        ConfigContainer container = cache.c();
        if (container == null || !container.b.has(key)) {
            return null;
        }
        return container.b.optString(key, null);
    }

    public void b(ConfigContainer container, String key) {
        if (container != null) {
            reads.add(key);
        }
    }

    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
