/*
 * Declares a LoadCallback with no members of its own, passed to Amazon banner loads.
 */
package com.nf.applovin.ad;

import app.callback.LoadCallback;

public final class BannerLoadCallback implements LoadCallback {
}
