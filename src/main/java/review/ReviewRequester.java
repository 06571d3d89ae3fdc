/*
 * Mutable holder that passes one ReviewManager to ReviewCompleteListener, which reads reviewClient
 * on completion.
 */
package review;

import com.google.android.play.core.review.ReviewManager;

/**
 * Holds the review client of one review request.
 */
public final class ReviewRequester {
    public ReviewManager reviewClient;
}
