// Stand-in for com.singular.sdk.SingularConfig (Singular attribution SDK): holds the settings that Singular.init reads.
package com.singular.sdk;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects init settings through chained with* calls; withGlobalProperty keeps an existing key's
 * value unless overrideExisting is true, and keys stay in insertion order.
 */
public class SingularConfig {
    public final String apiKey;
    public final String secret;
    public final Map<String, String> globalProperties = new LinkedHashMap<>();
    public SingularDeviceAttributionHandler deviceAttributionHandler;
    public SingularLinkHandler linkHandler;
    public Intent linkIntent;
    public long shortlinkTimeoutSec;
    public boolean oaidCollection;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withGlobalProperty(String key, String value, boolean overrideExisting) {
        if (overrideExisting || !globalProperties.containsKey(key)) {
            globalProperties.put(key, value);
        }
        return this;
    }

    public SingularConfig withSingularDeviceAttribution(SingularDeviceAttributionHandler handler) {
        this.deviceAttributionHandler = handler;
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler, long shortlinkTimeoutSec) {
        this.linkIntent = intent;
        this.linkHandler = handler;
        this.shortlinkTimeoutSec = shortlinkTimeoutSec;
        return this;
    }

    public SingularConfig withOAIDCollection() {
        this.oaidCollection = true;
        return this;
    }
}
