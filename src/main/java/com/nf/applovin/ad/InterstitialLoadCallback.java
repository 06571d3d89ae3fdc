/*
 * Declares a LoadCallback with no members of its own, passed to Amazon interstitial loads.
 */
package com.nf.applovin.ad;

import app.callback.LoadCallback;

public final class InterstitialLoadCallback implements LoadCallback {
}
