// Stand-in for com.applovin.mediation.MaxAdRevenueListener (AppLovin MAX SDK): the paid-revenue callback.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
