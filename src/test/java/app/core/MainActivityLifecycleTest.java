/*
 * Drives an AppActivity through pause, stop, restart, resume, a new intent, activity results and
 * destroy under Robolectric, with two recording adapters put into the shared registry map under
 * the Play Core and FCM keys. Each adapter's call list then shows which lifecycle callbacks the
 * activity forwarded and in what order. The EventTracker from ServiceLocator shows the paused flag
 * and the accumulated background time. The steps share one activity and one map, so they must run
 * in this order: the adapters go in only after setup and the looper idle, and destroy comes last.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.analytics.EventTracker;
import app.locator.ServiceLocator;
import com.nf.adapter.AdapterMap;
import com.nf.adapter.BaseAdapter;
import com.nf.normal.AppActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLifecycleTest {
    /** An adapter as the registry holds them; it notes which lifecycle calls reach it. */
    static final class Noted extends BaseAdapter {
        /**
         * Appended in arrival order; only the six overridden callbacks write here, so stop and
         * restart leave no entry of their own.
         */
        final List<String> calls = new ArrayList<>();
        @Override public void onStart() { calls.add("start"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onResume() { calls.add("resume"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onNewIntent(Intent intent) { calls.add("intent " + intent.getData()); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
    }

    @Test
    public void theLifecycleReachesEachAdapter() throws Exception {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // Drains four seconds of main-looper work posted during setup, such as the adapter
        // registration, before the test's adapters go into the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Noted playCore = new Noted(), fcm = new Noted();
        // The live map the activity forwards to; the last assertion checks that this same instance
        // is emptied.
        AdapterMap adapters = ServiceLocator.getAdapterRegistry().adapterMap;
        adapters.put("nf_google_play_core_lib", playCore);
        adapters.put("nf_fcm_lib", fcm);
        EventTracker tracker = ServiceLocator.getEventTracker();

        // The time in the background (wall clock) is added to the paused time.
        app.pause().stop();
        assertTrue(tracker.paused);
        // A real sleep, not a looper idle, because the background time is measured on the wall
        // clock.
        Thread.sleep(1100);
        long pending = tracker.pendingTime;
        app.restart().resume();
        // The pending time must grow by at least the 1100 ms slept between stop and restart.
        assertTrue(tracker.pendingTime - pending >= 1100L);
        // Since stop is not noted, restart plus resume show up as start then resume after the
        // pause.
        assertEquals(List.of("pause", "start", "resume"), playCore.calls);

        // New intents go to the FCM adapter only; only request 99007 reaches Play Core.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("nfgame://open")));
        assertTrue(fcm.calls.contains("intent nfgame://open"));
        // Called directly with result code -1 and no data; request 5 is the one that must not get
        // through.
        app.get().onActivityResult(99007, -1, null);
        app.get().onActivityResult(5, -1, null);
        assertTrue(playCore.calls.contains("result 99007"));
        // Play Core saw no intent and no result for request 5.
        assertTrue(playCore.calls.stream().noneMatch(c -> c.startsWith("intent") || c.equals("result 5")));

        // Destroy reaches every adapter, then the registry is cleared.
        app.pause().stop().destroy();
        assertTrue(playCore.calls.contains("destroy") && fcm.calls.contains("destroy"));
        // The map captured before the lifecycle began is empty after destroy.
        assertTrue(adapters.isEmpty());
    }
}
