// Stand-in for com.google.android.play.core.review.ReviewManager (Play Core in-app review): request a review flow (a) and launch it.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> a();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
