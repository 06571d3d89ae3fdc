/*
 * Holds one config-ad request in a pooled object so instances are reused. Create() takes one from
 * ObjectPool and clears it, callers fill in only what they need, and Recycle() gives it back to
 * the pool.
 */
package com.nf.ad;

import pool.ObjectPool;
import pool.PooledObject;

/**
 * Pooled request for one config ad: type, placement, an extra value, and the position (px) and
 * size (dp, 0 = unset) that the native ad reads. Create() hands out a cleared instance, because
 * callers set only some fields; Recycle() returns it to the pool.
 */
public class AdParam extends PooledObject {
    public String mCpPlaceId;
    public int mType;
    public int mValue;
    public int mPosX;
    public int mPosY;
    public int mWidth;
    public int mHeight;

    public static AdParam Create() {
        AdParam param = ObjectPool.obtain(AdParam.class);
        // Clearing on every Create, not on Recycle, means no reused instance carries values over
        // from its last request.
        param.Clear();
        return param;
    }

    public void Clear() {
        mCpPlaceId = "";
        mType = 0;
        mValue = 0;
        mPosX = 0;
        mPosY = 0;
        mWidth = 0;
        mHeight = 0;
    }

    public void Recycle() {
        ObjectPool.recycle(this);
    }
}
