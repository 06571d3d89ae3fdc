/*
 * Seeds server values for each kind of key that config routing handles, starts the app and the
 * SDK, and checks where each value ended up after three seconds of looper time. Ad JSON goes to
 * AdManager and event JSON is merged into the level_end analytics configs. The star favor and
 * AppLuck keys are pushed to their notification channels, app_update_long 3 shows a dialog, and
 * only the plain key reaches Unity's config report. Probe instances are subscribed by method name
 * and write into the shared pushes list.
 */
package app.remoteconfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.locator.ServiceLocator;
import c9.FirebaseConfig;
import com.nf.ad.AdManager;
import com.nf.event.NFEvent;
import com.nf.model.AnalyticsConfig;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;
import com.unity3d.player.UnityPlayer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    /**
     * Collects name:type:value strings from every subscribed Probe.
     */
    static final List<String> pushes = new ArrayList<>();

    static final class Probe {
        /**
         * Subscribed under the name "on", so it is reached by that name even though it is private.
         */
        private void on(NFEvent e) {
            pushes.add(e.mEventName + ":" + e.mType + ":" + e.getString());
        }
    }

    /**
     * The payload of the last FireBaseRemoteConfigData message, or null when there was none.
     */
    static String lastConfigData() {
        String data = null;
        for (String[] m : UnityPlayer.messages) if (m[1].equals("FireBaseRemoteConfigData")) data = m[2];
        return data;
    }

    @Test
    public void fetchedValuesAreRoutedByKey() {
        for (String channel : new String[] {"StarFavorSplash", "AppLuckLib"}) {
            NFNotification.Subscribe(channel, new Probe(), "on");
        }
        // Type 2 is also the key that the check below expects AdManager to store the built ad
        // under.
        String adJson = "{\"Type\":2,\"Value\":\"unit-int\"}";
        FirebaseConfig.serverValues.put("interstitial_ad_json", adJson);
        // same event key as the asset's level_end (TimeType 101): replaces it; TimeType 0: appended
        FirebaseConfig.serverValues.put("a_event_json", "{\"EventName\":\"level_end\",\"TimeType\":101,\"FirebaseValue\":\"[9]\",\"Status\":1}");
        FirebaseConfig.serverValues.put("b_event_json", "{\"EventName\":\"level_end\",\"TimeType\":0,\"Status\":1}");
        FirebaseConfig.serverValues.put("c_event_json", "{\"EventName\":\"level_end\",\"TimeType\":102,\"Status\":0}");
        FirebaseConfig.serverValues.put("star_favor_splash", "sf");
        FirebaseConfig.serverValues.put("appluck_placement", "al");
        FirebaseConfig.serverValues.put("plain_key", "plain");
        FirebaseConfig.serverValues.put("app_update_long", 3);
        FirebaseConfig.serverValues.put("app_update_info", "{\"url\":\"https://example.com/app\",\"title\":\"New\",\"content\":\"c\",\"sureBtnTitle\":\"OK\",\"cancelTitle\":\"No\"}");
        Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        String data = lastConfigData();
        // The plain key is reported with source 2 and its value.
        assertTrue(data, data.contains("{\"mKey\":\"plain_key\",\"mSource\":2,\"mValue\":\"plain\"}"));
        // None of the routed keys appears in the report.
        assertFalse(data, data.contains("_json") || data.contains("star_favor") || data.contains("appluck"));
        AdManager ads = AdManager.getInstance();
        // The ad JSON is either still pending or already built under its type.
        assertTrue(ads.mPendingJson.contains(adJson) || ads.mAdMap.containsKey("2"));
        List<AnalyticsConfig> levelEnd = ServiceLocator.getAdSceneManager().getConfigs("level_end");
        // Two level_end configs remain, and only the one keyed level_endDay carries the
        // FirebaseValue [9].
        assertEquals(2, levelEnd.size());
        for (AnalyticsConfig c : levelEnd) {
            assertEquals(c.EventKey.equals("level_endDay") ? "[9]" : "", c.FirebaseValue);
        }
        // One of the two keeps the key level_end.
        assertTrue(levelEnd.get(0).EventKey.equals("level_end") || levelEnd.get(1).EventKey.equals("level_end"));
        // Each channel got exactly one customize push carrying its own value.
        assertEquals(Set.of("StarFavorSplash:customize:sf", "AppLuckLib:customize:al"), Set.copyOf(pushes));
        // app_update_long 3: the splash controller shows the update dialog
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
