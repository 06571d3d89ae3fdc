/*
 * Checks that the day-1 Retention event, queued at a start without the SDK, is held and then
 * delivered to Firebase and Singular once initSdk runs.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.singular.sdk.Singular;
import org.junit.Test;

public class RetentionQueueTest extends TrackerApp {
    @Test
    public void firstDayRetentionWaitsForAnalyticsThenFlushes() throws Exception {
        start(false);  // day 1 is listed for Firebase and Singular; no analytics yet
        // One bundle per side, identical in text; both wait because analytics is not up yet.
        assertEquals("[Retention1d;bundle=Bundle[{nf_value=1}], Retention1d;bundle=Bundle[{nf_value=1}]]", tracker.pendingBundles.toString());
        com.nf.service.JniService.initSdk(1);
        await(() -> tracker.pendingBundles.isEmpty());  // the flush timer sends one per tick
        assertTrue(fired().contains("Retention1d{nf_value=1}"));
        assertTrue(Singular.events.contains("Retention1d"));
    }
}
