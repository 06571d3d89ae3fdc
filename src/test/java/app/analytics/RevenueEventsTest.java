package app.analytics;

import static org.junit.Assert.assertEquals;

import com.nf.ad.AdInfo;
import com.nf.notification.NFNotification;
import com.singular.sdk.Singular;
import java.util.Collections;
import org.junit.Test;

public class RevenueEventsTest extends TrackerApp {
    @Test
    public void adRevenueAddsUpToValueEvents() {
        start(true);
        for (double revenue : new double[] {0.012, 0.003}) {
            AdInfo info = new AdInfo();
            info.mRevenue = revenue;
            NFNotification.PushData("Firebase_onEvent", "LogEvent_AdInfo", info);  // as an ad's paid revenue
        }
        assertEquals(0.015, params("Total_Ads_Revenue_001").getDouble("value"), 1e-6);
        assertEquals(1, Collections.frequency(Singular.events, "Total_Ads_Revenue_001"));  // its own SS total
    }
}
