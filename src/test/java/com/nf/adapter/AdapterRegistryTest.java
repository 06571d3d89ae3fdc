/*
 * Checks three adapter helpers without starting the app. The registry's billing lookup prefers the
 * nf_google_pay_lib entry over nf_google_play_lib and sets the platform on the lib it returns: 2
 * for pay, 1 for play. BaseAdapter builds its channel suffix on the first read and keeps it.
 * VersionLogger reads a BuildConfig by class name only while Logger.debugEnabled is set.
 */
package com.nf.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.util.Logger;
import billing.BillingLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdapterRegistryTest {
    @Test
    public void billingLibPrefersPayOverPlayAndLooksAgainUntilFound() {
        AdapterRegistry registry = new AdapterRegistry(), playOnly = new AdapterRegistry();
        BillingLib play = new BillingLib(), pay = new BillingLib();
        // An empty map gives null, and nothing is kept from that miss, so the same registry finds
        // the libs once they are added.
        assertNull(registry.getBillingLib());
        registry.adapterMap.put("nf_google_play_lib", play);
        registry.adapterMap.put("nf_google_pay_lib", pay);
        playOnly.adapterMap.put("nf_google_play_lib", play);
        assertSame(pay, registry.getBillingLib());
        assertSame(play, playOnly.getBillingLib());
        assertEquals(2, pay.platform);
        assertEquals(1, play.platform);
    }

    @Test
    public void parameterChannelIsBuiltOnce() {
        BaseAdapter adapter = new BaseAdapter();
        adapter.mParameterChannel = "gp";
        assertEquals("_gp", adapter.GetParameterChannel());
        adapter.mParameterChannel = "other";
        // The second read returns the suffix built from the first value, so changing
        // mParameterChannel afterwards has no effect.
        assertEquals("_gp", adapter.GetParameterChannel());
    }

    @Test
    public void logVersionNameReadsTheBuildConfigWhileLogging() {
        VersionLogger logger = new VersionLogger();
        Logger.debugEnabled = false;
        logger.LogVersionName("off", "com.vungle.ads.BuildConfig");
        Logger.debugEnabled = true;
        logger.LogVersionName("v", "com.vungle.ads.BuildConfig");
        logger.LogVersionName("none", "com.nf.missing.BuildConfig");
        // Nothing is logged under the off tag. A missing class logs an error with its class name
        // instead of throwing.
        assertEquals("[]", ShadowLog.getLogsForTag("off").toString());
        assertEquals("v version:7.4.0 code:70400", ShadowLog.getLogsForTag("v").get(0).msg);
        assertEquals("get versionName error com.nf.missing.BuildConfig", ShadowLog.getLogsForTag("none").get(0).msg);
    }
}
