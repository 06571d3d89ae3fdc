/*
 * Default ad-SDK adapter that builds no ad objects and shows no inspector, so a subclass must
 * override CreateAdObject for AdManager to get any ad. AdManager also reads mSdkInitialized to
 * decide whether a config must wait.
 */
package com.nf.ad;

import com.nf.adapter.BaseAdapter;
import com.nf.model.NFParamAd;

/**
 * The ad SDK adapter registered under "nf_ad_lib". AdManager asks it to build the ad object for
 * a type; the SplashAdController handler forwards the 19xxxx messages to myHandleMessage.
 */
public class AdBase extends BaseAdapter {
    /** Set once the ad SDK reports that it is initialised. */
    public boolean mSdkInitialized;

    /** Builds the ad object for a type number, or null when the SDK has no ad of that type. */
    public AdInterface CreateAdObject(int type, NFParamAd param) {
        return null;
    }

    public void ShowAdInspector() {
    }
}
