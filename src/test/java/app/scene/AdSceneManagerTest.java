/*
 * Checks that the GameEnd counter resumes from the values saved by an earlier run. With GameEnd 4
 * and GameEndIdx 1 stored, one level_end event brings the in-memory counter and the stored count
 * to 5, fires GameEnd5n with nf_value 5, and moves the stored index to 2.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.TrackerApp;
import app.locator.ServiceLocator;
import app.util.PrefsStore;
import com.nf.jni.JniService;
import java.util.Arrays;
import org.junit.Test;

public class AdSceneManagerTest extends TrackerApp {
    @Test
    public void countersStartFromThePreferenceStoreAndStayInStep() throws Exception {
        PrefsStore.putLong(4, "GameEnd");  // an earlier run counted 4 games and passed target 1
        PrefsStore.putLong(1, "GameEndIdx");
        start(true);
        AdSceneManager scene = ServiceLocator.getAdSceneManager();
        JniService.onEventCount("level_end", "");
        assertTrue(fired().contains("GameEnd5n{nf_value=5}"));
        assertEquals(Arrays.asList(5L, 5L, 2L),
                Arrays.asList(scene.counters.get("GameEnd"), PrefsStore.getLong("GameEnd"), PrefsStore.getLong("GameEndIdx")));
    }
}
