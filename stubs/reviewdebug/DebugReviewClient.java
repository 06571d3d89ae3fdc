// Stand-in for Play Core's fake review manager (Play Core in-app review testing): always hands out a review flow and completes its launch, on the main looper.
package reviewdebug;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class DebugReviewClient implements ReviewManager {
    public final Activity activity;
    public int launches;

    public DebugReviewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Task<ReviewInfo> a() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        // Completes on a later main-looper turn, while Play Core's FakeReviewManager hands back an
        // already completed task.
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(new ReviewInfo()));
        return source.getTask();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            launches++;
            source.setResult(null);
        });
        return source.getTask();
    }
}
