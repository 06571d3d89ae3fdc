/*
 * Checks the state DefaultApplication.onCreate built at startup: config parameters, event configs
 * grouped per name, the timed list, and the first-open time.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.locator.ServiceLocator;
import app.scene.AdSceneManager;
import app.util.PrefsStore;
import com.nf.model.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {
    @Test
    public void loadsTheShippedConfigAndRecordsTheFirstOpen() {
        // Robolectric started DefaultApplication from the manifest; onCreate read nf_config.txt.
        assertTrue(ServiceLocator.getConfigParams().loaded);
        assertEquals("https://example.com/privacy", ServiceLocator.getConfigParams().getParam("lib_privacy_policy"));
        // RemoteConfigs are grouped by EventName; the TimeType 101 ones are also in the timed list.
        AdSceneManager scenes = ServiceLocator.getAdSceneManager();
        assertEquals(4, scenes.getConfigs("GameEnd").size());
        assertEquals(2, scenes.getConfigs("Retention").size());
        List<String> timed = new ArrayList<>();
        // Collected as EventKeys; TimeType 101 configs carry the Day suffix, hence OnlineOnceDay
        // and level_endDay.
        for (AnalyticsConfig config : scenes.timedConfigs) {
            timed.add(config.EventKey);
        }
        // Sorted so the check does not depend on the list's order.
        timed.sort(null);
        assertEquals(List.of("OnlineOnceDay", "level_endDay"), timed);
        // first_open_time is written on the first start only.
        long firstOpen = PrefsStore.getLong("first_open_time");
        assertTrue(firstOpen > 0L);
        // putLong takes the value before the key; rerunning onCreate must keep this value rather
        // than write a new time.
        PrefsStore.putLong(12345L, "first_open_time");
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(12345L, PrefsStore.getLong("first_open_time").longValue());
    }
}
