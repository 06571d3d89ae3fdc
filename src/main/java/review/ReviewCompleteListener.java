/*
 * Completion handler for a review request. On success it passes the returned ReviewInfo to the
 * requester's review client, which launches the flow over the activity. On failure it logs the
 * exception and sends the user to the store page instead.
 */
package review;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.nf.service.GooglePlayStoreOpener;

import app.util.Logger;

/**
 * Launches the review flow once it has been granted; when it is refused, opens the store page.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final ReviewRequester requester;
    public final Activity activity;

    public ReviewCompleteListener(ReviewRequester requester, Activity activity) {
        this.requester = requester;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Logger.debug("nf_google_play_core_lib", "NFReview request success, launch");
            // Assumes a successful task's result is a ReviewInfo, and that requester.reviewClient
            // was set before the task completed.
            requester.reviewClient.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        } else {
            Logger.warn("nf_google_play_core_lib", "NFReview request failed: ", String.valueOf(task.getException()));
            GooglePlayStoreOpener.openGooglePlay(activity);
        }
    }
}
