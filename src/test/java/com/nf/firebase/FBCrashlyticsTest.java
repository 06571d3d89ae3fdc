/*
 * Checks the Firebase_Data_Log bus channel after a full start. The activity and initSdk bring up
 * Crashlytics with collection on and register FBPerformance in the adapter registry. Three seconds
 * of looper time let that initialisation finish. After that, PushData commands log text, record
 * exceptions, and start and stop performance traces, each checked synchronously.
 */
package com.nf.firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.locator.ServiceLocator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nf.fb.perf.FBPerformance;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import y8.Transport;

@RunWith(RobolectricTestRunner.class)
public class FBCrashlyticsTest {
    @Test
    public void dataLogChannelReachesCrashlyticsAndPerformanceTraces() {
        Robolectric.buildActivity(AppActivity.class).setup();
        com.nf.service.JniService.initSdk(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.instance;
        assertTrue(crashlytics.collectionEnabled);
        assertTrue(crashlytics.logs.contains("Activity created"));
        assertSame(FBPerformance.instance, ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_firebase_performance_lib"));

        RuntimeException boom = new RuntimeException("boom");
        // The payload type follows the command: a Throwable for LogException, a String for the log
        // and trace commands.
        NFNotification.PushData("Firebase_Data_Log", "LogException", boom);
        NFNotification.PushData("Firebase_Data_Log", "LogNormal", "level 3 started");
        NFNotification.PushData("Firebase_Data_Log", "LogExceptionStr", "bad state");
        assertTrue(crashlytics.logs.contains("level 3 started"));
        // LogException records the given throwable itself. LogExceptionStr wraps its text in a new
        // exception with that message. The two are the last two entries, in push order.
        assertSame(boom, crashlytics.exceptions.get(crashlytics.exceptions.size() - 2));
        assertEquals("bad state", crashlytics.exceptions.get(crashlytics.exceptions.size() - 1).getMessage());

        NFNotification.PushData("Firebase_Data_Log", "LogPerfStart", "load_level");
        assertTrue(FBPerformance.traces.containsKey("load_level"));
        // Stopping an unknown trace does nothing here: no metric is sent, and load_level stays
        // open until its own stop.
        NFNotification.PushData("Firebase_Data_Log", "LogPerfStop", "unknown");
        NFNotification.PushData("Firebase_Data_Log", "LogPerfStop", "load_level");
        assertTrue(FBPerformance.traces.isEmpty());
        // Stopping load_level empties traces and sends exactly one metric, named after the trace.
        assertEquals(1, Transport.instance.metrics.size());
        assertEquals("load_level", Transport.instance.metrics.get(0).name);
    }
}
