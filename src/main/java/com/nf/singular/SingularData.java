/*
 * Wraps one reusable Singular ad-revenue record so callers can take it from an object pool, fill
 * it, hand the inner SingularAdData to the SDK and give it back. Create takes an instance from
 * ObjectPool. SetSingularAdData writes the fixed revenue keys, and the with... methods add
 * optional fields. Recycle removes the keys before returning the object to the pool, so the next
 * holder starts with an empty record. The inner object is final and reused, so anything read from
 * GetSingularAdData changes once Recycle runs.
 */
package com.nf.singular;

import android.util.Log;

import com.nf.notification.NFNotification;
import com.singular.sdk.SingularAdData;

import java.util.Iterator;

import pool.ObjectPool;
import pool.PooledObject;
import app.util.Logger;

import org.json.JSONException;

/**
 * <p>
 * Pooled wrapper around the ad revenue data
 * that is passed to Singular
 * </p>
 */

@SuppressWarnings("unused")
public class SingularData extends PooledObject {

    /**
     * SingularAdData object
     */
    private final SingularAdData singularAdData;

    /**
     * Constructor
     */
    public SingularData() {
        // Built once per pooled object and reused for its whole life; its real contents come from
        // SetSingularAdData and are cleared in Recycle.
        singularAdData = new SingularAdData("", "", 0.0);
    }

    /**
     * this method will return a pooled instance
     * @return SingularData
     */
    public static SingularData Create() {
        // The instance must later go back to the pool through Recycle.
        return ObjectPool.obtain(SingularData.class);
    }


    /**
     * Initializes the object with data
     * @param ad_platform the ad platform
     * @param ad_currency the currency
     * @param revenue the revenue
     */
    public void SetSingularAdData(String ad_platform, String ad_currency, double revenue) {
        // Each value goes under two key names: ad_revenue and r for revenue, ad_currency and pcc
        // for currency, ad_platform and ad_mediation_platform for platform.
        try {
            singularAdData.put("ad_platform", ad_platform);
            singularAdData.put("ad_currency", ad_currency);
            singularAdData.put("ad_revenue", revenue);
            singularAdData.put("r", revenue);
            singularAdData.put("pcc", ad_currency);
            singularAdData.put("is_admon_revenue", true);
            singularAdData.put("is_revenue_event", true);
            singularAdData.put("ad_mediation_platform", ad_platform);
        } catch (JSONException e) {
            // A failing put is only logged, so any keys written before it stay and the caller
            // still holds the partly filled record.
            Log.e("nf_singular_lib", "Error in constructing ad data" + e);
        }
    }

    public SingularAdData GetSingularAdData() {
        return singularAdData;
    }

    /**
     * Each with... method passes one optional field to the wrapped SingularAdData and drops its
     * return value, so these calls do not chain.
     */
    public void withAdGroupId(String adGroupId) {
        singularAdData.withAdGroupId(adGroupId);
    }

    public void withAdGroupName(String adGroupName) {
        singularAdData.withAdGroupName(adGroupName);
    }

    public void withAdGroupPriority(String adGroupPriority) {
        singularAdData.withAdGroupPriority(adGroupPriority);
    }

    public void withAdGroupType(String adGroupType) {
        singularAdData.withAdGroupType(adGroupType);
    }

    public void withAdPlacementName(String adPlacementName) {
        singularAdData.withAdPlacementName(adPlacementName);
    }

    public void withAdType(String adType) {
        singularAdData.withAdType(adType);
    }

    public void withAdUnitId(String adUnitId) {
        singularAdData.withAdUnitId(adUnitId);
    }

    public void withAdUnitName(String adUnitName) {
        singularAdData.withAdUnitName(adUnitName);
    }

    public void withImpressionId(String impressionId) {
        singularAdData.withImpressionId(impressionId);
    }

    public void withNetworkName(String networkName) {
        singularAdData.withNetworkName(networkName);
    }

    public void withPlacementId(String placementId) {
        singularAdData.withPlacementId(placementId);
    }

    public void withPrecision(String precision) {
        singularAdData.withPrecision(precision);
    }

    /**
     * The caller must not use this object after the call. Keys are removed through the iterator so
     * the record is emptied in place. If clearing throws, the error is logged and passed to
     * NFNotification under Firebase_Data_Log, and the object still goes back to the pool.
     */
    public void Recycle() {
        try {
            Iterator<String> keys = singularAdData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                keys.remove();
            }
        }
        catch (Exception e) {
            Logger.error("nf_singular_lib",e.getMessage());
            NFNotification.PushData("Firebase_Data_Log", "LogException", e);
        }
        ObjectPool.recycle(this);
    }
}
