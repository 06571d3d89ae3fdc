/*
 * Launches AppActivity from a push-style view intent that carries a message id, and checks what
 * onCreate sets up. The activity is handed to the splash controller and the adapter registry, the
 * query parameter is logged and the day-one Retention bundles are queued. The registration and
 * launch messages are posted, the adapters are registered once the looper runs, and the flush
 * timer ticks. A second launch on the same day then shows that the Retention count and the FCM
 * launch message depend on the state left by the first. State flows through ServiceLocator,
 * PrefsStore and the controller's message handler, all shared by the two launches.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.analytics.EventTracker;
import app.locator.ServiceLocator;
import app.util.PrefsStore;
import com.nf.adapter.AdapterMap;
import com.nf.google.GooglePlayCoreManager;
import com.nf.normal.AppActivity;
import com.nf.service.SplashAdController;
import com.nf.util.NFBundle;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void onCreateWiresTheStart() throws Exception {
        // The logcat property names the package, so debug logging is on and the intent is logged.
        ShadowSystemProperties.override("debug.nf.show.app.logcat", "com.unity3d.player");
        // A view URI with query param=7 plus a google.message_id extra, which is what leads to
        // message 6401 being posted.
        Intent fromPush = new Intent(Intent.ACTION_VIEW, Uri.parse("nfgame://open/level?param=7"))
                .putExtra("google.message_id", "m1");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, fromPush).setup().get();
        SplashAdController controller = ServiceLocator.getSplashController();
        // The activity is wired into the controller and the registry.
        assertSame(activity, controller.activity);
        assertSame(activity, ServiceLocator.getAdapterRegistry().currentActivity);
        EventTracker tracker = ServiceLocator.getEventTracker();
        // The value of param, 7, is logged under the nf_common_lib tag.
        assertTrue(ShadowLog.getLogsForTag("nf_common_lib").stream().anyMatch(l -> l.msg.equals("queryParameter: 7")));

        // Day 1: Retention is counted for Firebase and Singular and waits until analytics is on.
        assertEquals(1L, tracker.runningDays);
        // The day count is persisted as well as held in the tracker.
        assertEquals(1L, PrefsStore.getLong("running_days").longValue());
        // Compared as an ordered list, so there are exactly two bundles, both with the prefix
        // Retention1d.
        assertEquals(List.of("Retention1d", "Retention1d"), prefixes(tracker.pendingBundles));

        // The registration messages and the FCM launch message are posted; the id resources are empty.
        for (int what : new int[] {1000, 1008, 6000, 6100, 6300, 6401}) {
            // Checked before any idle, so these messages are still queued and have not run yet.
            assertTrue(controller.messageHandler.hasMessages(what));
        }
        // Right after creation no resume is requested and splash ads are still allowed.
        assertFalse(controller.resumeRequested);
        assertTrue(controller.splashAllowed);
        // Runs four seconds of queued main-looper work, which handles the messages checked above
        // and registers the adapters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Only the class that exists was registered, under its fixed key.
        AdapterMap adapters = ServiceLocator.getAdapterRegistry().adapterMap;
        assertTrue(adapters.get("nf_google_play_core_lib") instanceof GooglePlayCoreManager);
        // Keys whose classes are absent stay out of the map.
        for (String key : new String[] {"LocalNotification", "HippoAnalytics", "nf_byteplus_lib"}) {
            assertFalse(adapters.containsKey(key));
        }

        // The flush timer ticks one second after onCreate.
        long tick = tracker.lastTickTime;
        // Polls up to 70 times at 100 ms, about seven seconds of real time, and stops as soon as
        // lastTickTime changes.
        for (int i = 0; i < 70 && tracker.lastTickTime == tick; i++) {
            Thread.sleep(100);
        }
        assertNotEquals(tick, tracker.lastTickTime);

        // A second start on the same day logs no second Retention, and a plain launch posts no 6401.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Still the two day-one bundles: the same-day launch adds none.
        assertEquals(2, tracker.pendingBundles.size());
        // The first 6401 was handled during the idle above, so a 6401 now could only come from
        // this launch, which has no message_id extra.
        assertFalse(controller.messageHandler.hasMessages(6401));
    }

    /**
     * Keeps the prefixes in list order for the order-sensitive comparison.
     */
    private static List<String> prefixes(List<NFBundle> bundles) {
        return bundles.stream().map(b -> b.prefix).collect(Collectors.toList());
    }
}
