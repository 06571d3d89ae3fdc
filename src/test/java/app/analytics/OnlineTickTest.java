package app.analytics;

import static org.junit.Assert.assertTrue;

import app.locator.ServiceLocator;
import app.util.PrefsStore;
import java.util.Arrays;
import org.junit.Test;

public class OnlineTickTest extends TrackerApp {
    @Test
    public void flushTimerReportsOnlineMinutes() {
        PrefsStore.putLong(2, "OnlineIdx");  // an earlier run reached the last target, 10 minutes
        start(true);
        ServiceLocator.getAdSceneManager().tracking = true;
        tracker.lastTickTime -= 11 * 60000;
        new FlushTimerTask(tracker).run();  // the timer's tick, 11 minutes on
        assertTrue(fired().containsAll(Arrays.asList("duration_5m+{nf_value=600000}", "OnlineOnceDay1m{nf_value=60000}")));
    }
}
