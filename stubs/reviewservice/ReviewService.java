// Stand-in for Play Core's review service connection (Play Core in-app review): whether the store offers a review flow is settable; counts requests and launches.
package reviewservice;

import android.content.Context;

public final class ReviewService {
    /** Whether the store offers a review flow. */
    public static boolean available = true;
    public static int requests;
    public static int launches;

    public final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
