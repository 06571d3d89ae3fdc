/*
 * Checks the GotoReview path when no in-app review flow is offered. The store page opens through a
 * market intent when an app handles it, through the https store URL otherwise, or fails when
 * checkActivities refuses unresolved intents, and Firebase logs a launch_market event for each
 * attempt. When a review flow is available, the GooglePlayCore bridge call launches it and starts
 * no activity.
 */
package review;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.google.GooglePlayCoreManagerTest;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reviewservice.ReviewService;

@RunWith(RobolectricTestRunner.class)
public class ReviewCompleteListenerTest {
    /**
     * Registers an activity of another package for this exact intent, so resolving the intent
     * finds a handler.
     */
    static void installHandler(Activity activity, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "Handler";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Returns the data URI of the activity the review request started, or null if none started.
     */
    static String reviewOpens(AppActivity activity) throws Exception {
        JniService.customMethod("GotoReview", "");
        GooglePlayCoreManagerTest.settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getDataString();
    }

    @Test
    public void gameAsksForReviewAndStoreOpensWhenNoFlowIsOffered() throws Exception {
        AppActivity activity = GooglePlayCoreManagerTest.start();
        String id = "details?id=" + activity.getPackageName();
        ReviewService.available = false;
        // No market app: the plain VIEW of the store page; no app at all: failure.
        assertEquals("https://play.google.com/store/apps/" + id, reviewOpens(activity));
        // From here an intent with no handler throws, so the next attempt fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(reviewOpens(activity));
        installHandler(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + id)));
        assertEquals("market://" + id, reviewOpens(activity));
        // The three attempts in order: https success, failure with no handler, market success.
        assertEquals(List.of("launch_market_success", "launch_market_fail", "launch_market_success"), FirebaseAnalytics.instance.events
                .stream().map(e -> e.name).filter(n -> n.startsWith("launch_market")).toList());
        ReviewService.available = true;
        JniService.customMethod("GooglePlayCore_customMethod", "gotoReview", "");
        GooglePlayCoreManagerTest.settle();
        assertEquals(1, ReviewService.launches);
        // The review flow started no activity, so no store intent was sent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
