// Stand-in for unitconfig.AdUnitConfig (ad-unit config of the bundled SCAR ad SDK): holds the ad unit id it is built with.
package unitconfig;

public class AdUnitConfig {
    public final String adUnitId;

    public AdUnitConfig(String adUnitId) {
        stubs.Calls.record("unitconfig.AdUnitConfig.<init>", adUnitId);
        this.adUnitId = adUnitId;
    }
}
