/*
 * Holds one shared DisplayMetrics that stays null until a caller assigns it.
 */
package app.util;

import android.util.DisplayMetrics;

public final class ScreenUtils {
    /** Filled lazily by callers from the activity's resources. */
    public static DisplayMetrics displayMetrics;
}
