/*
 * Empty LoadCallback that AdReward passes when it loads the amazonLib interstitial.
 */
package com.nf.applovin.ad;

import app.callback.LoadCallback;

public final class RewardInterstitialCallback implements LoadCallback {
}
