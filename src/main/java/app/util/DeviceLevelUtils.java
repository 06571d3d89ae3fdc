/*
 * Sorts the device into one of three tiers, using total RAM and the CPU core count.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

public final class DeviceLevelUtils {
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MID = 1;
    public static final int LEVEL_HIGH = 2;

    /**
     * By total memory and cores: up to 3 GB or fewer than 4 cores is low, up to 6 GB is mid,
     * anything above is high.
     */
    public static int getLevel(Activity activity) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // If the service is unavailable, totalMem stays 0 and the device is rated low.
        if (am != null) {
            am.getMemoryInfo(info);
        }
        // Binary gigabytes, so 3 GB here is 3,221,225,472 bytes.
        long gb = 1024L * 1024L * 1024L;
        int cores = Runtime.getRuntime().availableProcessors();
        // The core test sits in the same condition, so 8 GB with 2 cores still counts as low.
        if (info.totalMem <= 3 * gb || cores < 4) {
            return LEVEL_LOW;
        }
        if (info.totalMem <= 6 * gb) {
            return LEVEL_MID;
        }
        return LEVEL_HIGH;
    }
}
