/*
 * Checks a permission for the current process through Context.checkPermission, using the process's
 * own pid and uid.
 */
package compat;

import android.content.Context;
import android.os.Process;

/**
 * Runtime permission check: 0 (PackageManager.PERMISSION_GRANTED) when granted, -1 otherwise.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // A null permission fails fast here instead of reaching the platform call.
        if (permission == null) {
            throw new IllegalArgumentException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
