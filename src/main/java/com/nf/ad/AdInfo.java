/*
 * Plain data holder for one impression; AdInterface.createAdInfo fills every field and uses the
 * network name for both the source and the network id.
 */
package com.nf.ad;

/**
 * One paid ad impression as the analytics side and the game see it (sent as JSON to the game).
 * mRevenue is in USD; mAdPlatform is never null.
 */
public class AdInfo {
    public double mRevenue;
    public String mAdPlatform = "";
    public String adSourceName;
    public String mNetWorkId;
    public String mFormat;
    public String adUnitId;
}
