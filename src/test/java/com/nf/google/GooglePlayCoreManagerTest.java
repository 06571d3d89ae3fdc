/*
 * Drives a full app start under Robolectric and checks the in-app update offer end to end. start
 * builds the activity, calls InitSdk and runs the main looper; the test then reads the flows the
 * update client recorded and feeds activity results back. settle alternates between the shared
 * executor and the main looper, so work that one queue posts to the other has run before an
 * assertion. UpdateClient and the remote-value map are static, so they must be set before start.
 */
package com.nf.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.locator.ServiceLocator;
import app.util.PrefsStore;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import playupdate.UpdateClient;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayCoreManagerTest {
    /** Starts the app as the game does (initSdk) and lets the registration messages run. */
    public static AppActivity start() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        JniService.InitSdk(0);
        // Four seconds of virtual time let delayed registration messages run; a plain idle would
        // only run tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        return activity;
    }

    public static void settle() throws Exception {
        // get blocks until the empty task has run. The second round catches work that the first
        // looper pass posted back to the executor.
        for (int i = 0; i < 2; i++) {
            ((ExecutorService) ServiceLocator.getExecutor()).submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startedAppOffersFlexibleUpdateAndRemembersRefusal() throws Exception {
        c9.FirebaseConfig.serverValues.put("app_update_long", 1L);
        UpdateClient.availability = 2;
        AppActivity activity = start();
        // Message 6100 made the adapter; its Init subscribed and, Firebase being registered, pushed appUpdate.
        assertSame(GooglePlayCoreManager.instance, ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_play_core_lib"));
        assertEquals(List.of("0,99007"), UpdateClient.startedFlows);
        // Cancelling the flow that used this request code is what stores the refusal flag checked
        // next.
        activity.onActivityResult(99007, Activity.RESULT_CANCELED, null);
        assertTrue(PrefsStore.getPreferences().getBoolean("app_update_long", false));
        // With the refusal stored, a plain appUpdate request starts no new flow, so the count
        // stays at one. An explicit updateFlexible argument starts one anyway.
        JniService.customMethod("GooglePlayCore_customMethod", "appUpdate", "");
        settle();
        assertEquals(1, UpdateClient.startedFlows.size());
        JniService.customMethod("GooglePlayCore_customMethod", "appUpdate", "updateFlexible");
        settle();
        assertEquals(List.of("0,99007", "0,99007"), UpdateClient.startedFlows);
        activity.onActivityResult(99007, Activity.RESULT_OK, null);
        // The default of -1 tells a missing key apart from the 0 that a successful result writes.
        assertEquals(0, PrefsStore.getPreferences().getInt("app_update_long_state", -1));
    }
}
