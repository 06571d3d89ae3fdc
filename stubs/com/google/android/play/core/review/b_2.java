// Stand-in for Play Core's service-backed review manager (Play Core in-app review, obfuscated b_2): answers from ReviewService's settable store decision, on the main looper.
package com.google.android.play.core.review;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import reviewservice.ReviewService;

public final class b_2 implements ReviewManager {
    public final ReviewService service;

    public b_2(ReviewService service) {
        this.service = service;
    }

    @Override
    public Task<ReviewInfo> a() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            ReviewService.requests++;
            if (ReviewService.available) {
                source.setResult(new ReviewInfo());
            } else {
                source.setException(new IllegalStateException("Review flow unavailable."));
            }
        });
        return source.getTask();
    }

    /**
     * No review dialog is shown, unlike Play Core, which may show one; the task still succeeds, as
     * in Play Core, after a main-looper post that only counts the launch.
     */
    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            ReviewService.launches++;
            source.setResult(null);
        });
        return source.getTask();
    }
}
