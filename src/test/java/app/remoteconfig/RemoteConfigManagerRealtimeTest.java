/*
 * Exercises a realtime config update after startup: the server values change, the update is
 * published on config.k with the changed keys, and the test checks what activation did. Observers
 * are set up only after the initial fetch settles (a rollouts subscriber, a stale experiment,
 * cleared Unity messages and a baseline ad count), so each assertion sees only the update's
 * effects. The looper is idled after publish so that the activation's continuation has run before
 * the checks.
 */
package app.remoteconfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c9.FirebaseConfig;
import com.nf.ad.AdManager;
import com.nf.firebase.FirebaseManager;
import com.nf.normal.AppActivity;
import com.unity3d.player.UnityPlayer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerRealtimeTest {
    @Test
    public void realtimeUpdateActivatesAndReportsCustomized() {
        // The initial value, reported at startup and changed to hi below.
        FirebaseConfig.serverValues.put("greeting", "hello");
        Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FirebaseConfig config = FirebaseManager.instance.firebaseConfig;
        List<Object> rollouts = new ArrayList<>();
        config.rolloutsHandler.subscribers.add(rollouts::add);
        // A stale experiment; the assertions below require it to be gone after activation.
        config.abTesting.experiments.add(Map.of("old", "experiment"));
        // Only messages caused by the update are counted below.
        UnityPlayer.messages.clear();
        // Baseline of pending plus built ads, compared again after the update.
        int pending = AdManager.getInstance().mPendingJson.size() + AdManager.getInstance().mAdMap.size();

        FirebaseConfig.serverValues.put("greeting", "hi");
        FirebaseConfig.serverValues.put("banner_ad_json", "{\"Type\":1,\"Value\":\"b\"}");
        // Publishes the two changed keys to the listeners on config.k as a realtime update.
        config.k.publish(Set.of("greeting", "banner_ad_json"));
        shadowOf(Looper.getMainLooper()).idle();

        // One message for the whole update, and it carries the new greeting value hi.
        assertEquals(1, UnityPlayer.messages.size());
        assertTrue(UnityPlayer.messages.get(0)[2].contains("\"mValue\":\"hi\""));
        // the customized report adds no ad objects
        assertEquals(pending, AdManager.getInstance().mPendingJson.size() + AdManager.getInstance().mAdMap.size());
        // the activation's continuation cleared the fetched cache (the activated values stay),
        // replaced the experiments and published the rollouts to the subscriber
        assertNull(config.fetchedConfigs.c());
        assertNotNull(config.activatedConfigs.c());
        assertTrue(config.abTesting.experiments.isEmpty());
        // Exactly one publish, with an empty rollouts list.
        assertEquals(List.of(List.of()), rollouts);
    }
}
