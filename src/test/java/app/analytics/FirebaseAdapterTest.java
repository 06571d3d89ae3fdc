/*
 * Seeds server values, then starts the app with initSdk(0) and a 3 s idle. It then adds a config
 * container to the Firebase manager and clears stores one at a time, to show which source each
 * lookup reads first.
 */
package app.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c9.FirebaseConfig;
import com.nf.firebase.FirebaseManager;
import com.nf.normal.AppActivity;
import configcache.ConfigContainer;
import java.time.Duration;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAdapterTest {
    @Test
    public void lookupsReadActivatedThenDefaultsThenNeutral() {
        // Before any start nothing is loaded, so the lookup falls back to 0.
        assertEquals(0, FirebaseAdapter.getFirebaseLong());
        FirebaseConfig.serverValues.put("app_update_long", 2);
        FirebaseConfig.serverValues.put("lock_screen_time_double", 1.5);
        Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FirebaseManager fm = FirebaseManager.instance;
        fm.firebaseConfig.h.d.put(new ConfigContainer(new JSONObject(Map.of("app_update_long", 9, "app_update_info", "{}", "d", 0.25))));

        // The started app reads 2 from the seeded server values, ahead of the 9 in the added
        // container.
        assertEquals(2, FirebaseAdapter.getFirebaseLong());
        assertEquals(1.5, FirebaseAdapter.getFirebaseDouble("lock_screen_time_double"), 0);
        assertEquals("{}", fm.getString());
        assertEquals(0.25, fm.getDouble("d"), 0);
        assertEquals(0, fm.getDouble("missing"), 0);
        fm.firebaseConfig.h.c.storage.clear();
        // With fm.firebaseConfig.h.c emptied, getLong falls back to the container's 9; emptying
        // h.d as well leaves 0 and an empty string.
        assertEquals(9, fm.getLong());
        fm.firebaseConfig.h.d.storage.clear();
        assertEquals(0, fm.getLong());
        assertEquals("", fm.getString());
    }
}
