/*
 * Makes every remote config fetch fail, starts the app and the SDK, and lets three seconds of
 * looper time pass so that the retries run out. It then checks the retry count in FirebaseManager,
 * checks that re-registration did not pile up update callbacks, and checks that Unity got exactly
 * one config report.
 */
package app.remoteconfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c9.FirebaseConfig;
import com.nf.firebase.FirebaseManager;
import com.nf.normal.AppActivity;
import com.unity3d.player.UnityPlayer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchListenerTest {
    @Test
    public void failedFetchesRetryThreeTimesThenReport() {
        FirebaseConfig.fetchFails = true;
        Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        FirebaseManager fm = FirebaseManager.instance;
        // Four attempts: the first fetch and three retries.
        assertEquals(4, fm.fetchRetryCount);
        // the first registration and three re-registrations keep one update callback
        assertEquals(1, fm.firebaseConfig.k.a.size());
        int reports = 0;
        for (String[] m : UnityPlayer.messages) if (m[1].equals("FireBaseRemoteConfigData")) reports++;
        // One report once the retries end, not one per failed fetch.
        assertEquals(1, reports);
    }
}
