// Stand-in for Firebase Remote Config's config cache (firebase-config, obfuscated d9.c_2): one cached ConfigContainer, in memory.
package d9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigContainer;

public final class c_2 {
    public Task<ConfigContainer> cachedTask = Tasks.forResult(null);
    public final Storage storage = new Storage();

    /** The current container, or null. */
    public synchronized ConfigContainer c() {
        return storage.container;
    }

    public synchronized void put(ConfigContainer container) {
        storage.container = container;
        cachedTask = Tasks.forResult(container);
    }

    /** The in-memory "disk" behind the cache. */
    public static final class Storage {
        public ConfigContainer container;

        public synchronized void clear() {
            container = null;
        }
    }
}
