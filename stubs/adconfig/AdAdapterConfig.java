// Stand-in for adconfig.AdAdapterConfig (adapter config of the bundled SCAR ad SDK): holds the unit config it is built with.
package adconfig;

import unitconfig.AdUnitConfig;

public class AdAdapterConfig {
    public final AdUnitConfig unitConfig;

    public AdAdapterConfig(AdUnitConfig unitConfig) {
        // Each construction is logged with its unit config to stubs.Calls, which the tests read
        // back.
        stubs.Calls.record("adconfig.AdAdapterConfig.<init>", unitConfig);
        this.unitConfig = unitConfig;
    }
}
