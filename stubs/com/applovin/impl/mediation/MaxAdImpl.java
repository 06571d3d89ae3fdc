// Stand-in for the loaded-ad object of the AppLovin MAX SDK (com.applovin.impl.mediation): unit id, network and revenue from AppLovinSdk's settable fields.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdImpl implements MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final double revenue;

    public MaxAdImpl(String adUnitId) {
        this.adUnitId = adUnitId;
        this.networkName = AppLovinSdk.networkName;
        this.revenue = AppLovinSdk.revenue;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }
}
