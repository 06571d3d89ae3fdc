package com.nf.ad.data;

import androidx.annotation.NonNull;

import pool.ObjectPool;

public class AdRevenueData extends AdBaseData {
    public String adPlatform;
    public String currency;
    public double revenue;

    public String adType;//广告类别。

    public String adUnitId;//广告单元 ID。
    public String networkName;//第三方广告加载工具名称，如谷歌、聚合等

    public String adGroupId;

    public String impressionId;

    public String adPlacementName;


    @NonNull
    public static AdRevenueData Create() {
        // ObjectPool.obtain may return an instance holding values from an earlier use, so Clear
        // runs before the caller sees it.
        AdRevenueData instance = ObjectPool.obtain(AdRevenueData.class);
        instance.Clear();
        return instance;
    }

    @Override
    public void Clear() {
        super.Clear();
        this.adPlatform = null;
        this.currency = null;
        this.revenue = 0f;

        this.adType = null;
        this.adUnitId = null;
        this.networkName = null;
        this.adGroupId = null;
        this.impressionId = null;
        this.adPlacementName = null;
    }

    /**
     * Returns this instance to the pool; a later Create resets every field through Clear.
     */
    public void Recycle() {
        ObjectPool.recycle(this);
    }
}
