/*
 * Adapts Singular's attribution callback into one class whose behaviour is chosen by the kind
 * given to the constructor.
 */
package com.nf.singular;

import com.singular.sdk.SingularDeviceAttributionHandler;

import java.util.Map;

import app.util.Logger;

/**
 * Singular's device-attribution callback, chosen by kind. Kind 27 (SingularMgr) logs the
 * attribution it receives; any other kind ignores it.
 */
public final class AttributionCallback implements SingularDeviceAttributionHandler {
    public final int kind;

    public AttributionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDeviceAttributionInfoReceived(Map<String, Object> attributionInfo) {
        // With any kind other than 27 the callback does nothing; the map is only logged, never
        // stored.
        if (kind == 27) {
            Logger.debug("nf_singular_lib", "device attribution: ", String.valueOf(attributionInfo));
        }
    }
}
