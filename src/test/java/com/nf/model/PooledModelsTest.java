/*
 * Checks the pooled model objects. Create hands back the instance last given to Recycle, and
 * afterwards the fields are empty, so a caller must not keep using an object or its JSON after
 * recycling. Also checks that ModelBase.toJSString writes single quotes.
 */
package com.nf.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.nf.ad.data.AdRevenueData;
import com.nf.singular.SingularData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PooledModelsTest {
    /**
     * The fields hold JSON text so the unwrapping can be seen: "[1,2]" and "{}" are written raw,
     * while the plain string n is quoted.
     */
    public static class Sample extends ModelBase {
        public String list = "[1,2]", map = "{}", name = "n";
    }

    @Test
    public void toJSStringSingleQuotesAndUnwrapsStoredJson() {
        assertEquals("{'list':[1,2],'map':{},'name':'n'}", new Sample().toJSString());
    }

    @Test
    public void singularDataPutsItsKeysAndEmptiesOnRecycle() throws Exception {
        SingularData data = SingularData.Create();
        data.SetSingularAdData("AppLovin", "USD", 0.25);
        data.withAdUnitId("unit");
        JSONObject json = data.GetSingularAdData();
        // Besides the given platform, currency and revenue, the object writes r, pcc, two revenue
        // flags and a mediation platform equal to the ad platform.
        assertEquals("{\"ad_platform\":\"AppLovin\",\"ad_currency\":\"USD\",\"ad_revenue\":0.25,\"r\":0.25,\"pcc\":\"USD\","
                + "\"is_admon_revenue\":true,\"is_revenue_event\":true,\"ad_mediation_platform\":\"AppLovin\",\"ad_unit_id\":\"unit\"}", json.toString());
        data.Recycle();
        // The JSONObject returned earlier is the instance's own, so Recycle empties it too.
        assertEquals(0, json.length());
        assertSame(data, SingularData.Create());
    }

    @Test
    public void adRevenueDataCreateClearsAReusedInstance() {
        AdRevenueData data = AdRevenueData.Create();
        data.eventType = data.adPlatform = data.currency = data.adType = data.adUnitId = data.networkName = "x";
        data.adGroupId = data.impressionId = data.adPlacementName = "x";
        data.revenue = 1.5;
        data.Recycle();
        // Recycle followed by Create yields the same object with every string null and revenue 0,
        // so no earlier values reach the next user.
        assertSame(data, AdRevenueData.Create());
        for (Object v : new Object[]{data.eventType, data.adPlatform, data.currency, data.adType, data.adUnitId, data.networkName,
                data.adGroupId, data.impressionId, data.adPlacementName}) assertNull(v);
        assertEquals(0, data.revenue, 0);
    }
}
