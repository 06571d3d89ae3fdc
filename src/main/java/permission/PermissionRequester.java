/*
 * Sends runtime permission requests so that every answer comes back through the activity's
 * onRequestPermissionsResult with the caller's request code. From API 23 the platform dialog
 * produces that callback. On older levels the method builds the grant results itself from the
 * current permission state and posts the callback, so callers handle both cases in one place.
 */
package permission;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import compat.PermissionHelper;

/**
 * Asks the user for runtime permissions. The answer arrives in the activity's
 * onRequestPermissionsResult with the same request code. Before API 23 permissions are granted at
 * install, so the current state is delivered there on the main looper instead.
 */
public final class PermissionRequester {
    /** Guards a request in progress, so two callers do not start overlapping requests. */
    public static final Object lock = new Object();

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        synchronized (lock) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(permissions, requestCode);
                return;
            }
            // One entry per permission, in array order, matching the shape of the platform's
            // callback.
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                grantResults[i] = PermissionHelper.checkSelfPermission(activity, permissions[i]);
            }
            new Handler(Looper.getMainLooper()).post(
                    () -> activity.onRequestPermissionsResult(requestCode, permissions, grantResults));
        }
    }
}
