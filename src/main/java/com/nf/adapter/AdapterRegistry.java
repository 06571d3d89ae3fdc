/*
 * Holds adapters by string key in a shared AdapterMap and returns them cast to the type each
 * caller expects, along with the current activity and helper references. Each lookup checks
 * containsKey before get and returns null for a missing key. The billing library is looked up
 * lazily and kept in a field once found.
 */
package com.nf.adapter;

import android.app.Activity;

import com.nf.ad.AdBase;

import billing.BillingLib;

import app.analytics.AnalyticsAdapter;
import app.analytics.FirebaseAdapter;

public final class AdapterRegistry {
    public final AdapterMap adapterMap = new AdapterMap();
    public final String getInstanceMethodName = "getInstance";
    public final String localNotificationClassName = "com.push.service.LocalNotification";
    public Activity currentActivity;
    public BillingLib billingLib;
    public FirebaseAdapter sdkHelper;

    /**
     * A present key whose adapter is not an AnalyticsAdapter makes the cast throw
     * ClassCastException instead of returning null.
     */
    public final AnalyticsAdapter findService(String key) {
        if (adapterMap.containsKey(key))
            return ((AnalyticsAdapter) adapterMap.get(key));
        return null;
    }

    public final AdBase getAdLib() {
        if (adapterMap.containsKey("nf_ad_lib"))
            return ((AdBase) adapterMap.get("nf_ad_lib"));
        return null;
    }

    public final BaseAdapter getBaseAdapter(String key) {
        if (adapterMap.containsKey(key))
            return (adapterMap.get(key));
        return null;
    }

    public final FirebaseAdapter getHelper(String key) {
        if (adapterMap.containsKey(key))
            return (FirebaseAdapter) (adapterMap.get(key));
        return null;
    }

    /**
     * The pay-lib key is preferred over the play-lib key, and the chosen one gets platform 2 or 1.
     * While neither key is registered the field stays null, so each call looks again.
     */
    public final BillingLib getBillingLib() {
        if (this.billingLib == null) {
            if (adapterMap.containsKey("nf_google_pay_lib")) {
                this.billingLib = (BillingLib) adapterMap.get("nf_google_pay_lib");
                this.billingLib.platform = 2;
            } else if (adapterMap.containsKey("nf_google_play_lib")) {
                this.billingLib = (BillingLib) adapterMap.get("nf_google_play_lib");
                this.billingLib.platform = 1;
            }
        }
        return this.billingLib;
    }
}
