/*
 * Checks handleUpdate's choice of flow without a started app. For each case the test swaps in a
 * remote-value source, sets whether an immediate flow is allowed and the stored refusal flag,
 * builds a fresh manager and records the started flows. All of these are static, so every loop
 * pass resets startedFlows and replaces the registry's sdkHelper before it acts.
 */
package com.nf.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.analytics.FirebaseAdapter;
import app.locator.ServiceLocator;
import app.util.PrefsStore;
import com.nf.event.NFEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import playupdate.UpdateClient;

/** handleUpdate's rules and the ct listener, without a started app. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayCoreManagerUpdateTest {
    @Test
    public void updateTypeFollowsRemoteValueStoreOfferAndRefusal() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        UpdateClient.availability = 2;
        // app_update_long, immediate allowed, refused before -> started flow
        Object[][] cases = {{0L, true, false, null}, {3L, true, false, null}, {2L, true, true, "1,99007"},
                {2L, false, false, null}};
        // Only remote value 2 with immediate allowed and an earlier refusal starts a flow. Values
        // 0 and 3, or 2 without immediate allowed, start none.
        for (Object[] c : cases) {
            // The anonymous adapter answers getLong with the case's remote value, whatever key is
            // asked.
            ServiceLocator.getAdapterRegistry().sdkHelper = new FirebaseAdapter() {
                @Override
                public long getLong() {
                    return (Long) c[0];
                }
            };
            UpdateClient.immediateAllowed = (Boolean) c[1];
            PrefsStore.putBoolean("app_update_long", (Boolean) c[2]);
            UpdateClient.startedFlows.clear();
            GooglePlayCoreManager mgr = new GooglePlayCoreManager();
            mgr.Init(activity);
            GooglePlayCoreManager.handleUpdate(mgr, new NFEvent("GooglePlayCore_customMethod", "appUpdate"));
            // The flow start is posted to the main looper, so it has to be idled before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // Arrays.toString(c) names the failing case. A null expectation means no flow was
            // started.
            assertEquals(Arrays.toString(c), c[3] == null ? List.of() : List.of(c[3]), UpdateClient.startedFlows);
        }
    }
}
