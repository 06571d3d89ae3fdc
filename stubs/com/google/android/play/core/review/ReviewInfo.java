// Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core in-app review): the opaque handle of a review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
