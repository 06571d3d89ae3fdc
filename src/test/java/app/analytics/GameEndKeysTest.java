package app.analytics;

import static org.junit.Assert.assertTrue;

import app.locator.ServiceLocator;
import com.nf.jni.JniService;
import java.util.Arrays;
import org.junit.Test;

public class GameEndKeysTest extends TrackerApp {
    @Test
    public void trackingNamesGameEndByWindow() throws Exception {
        start(true);
        ServiceLocator.getAdSceneManager().tracking = true;
        JniService.onEventCount("level_end", "");  // the first day: the 24 h window is open
        assertTrue(fired().containsAll(Arrays.asList("game_complete_1{nf_value=1}", "firstday_complete_1{nf_value=1}")));
    }
}
