// Stand-in for cache.AdCache (signals cache of the bundled SCAR ad SDK): records that it was built with its config.
package cache;

import adconfig.AdAdapterConfig;
import signals.ScarSignals;

public class AdCache extends ScarSignals {
    public AdCache(AdAdapterConfig config) {
        stubs.Calls.record("cache.AdCache.<init>", config);
    }
}
