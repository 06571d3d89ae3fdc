/*
 * Logging-only handler for runtime permission results; it neither reacts to the outcome nor stores
 * it.
 */
package app.settings;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.util.Logger;

public final class AppSettings {

    /** Logs each permission of a request result as granted or denied. */
    public static void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        // The loop stops at the shorter array, so mismatched lengths never index out of range. For
        // example, 3 permissions with 2 results log 2 lines.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // Like every info log, this prints only when debugEnabled is true.
            Logger.info("nf_common_lib", "onRequestPermissionsResult requestCode:", Logger.fromInt(requestCode),
                    " ", permissions[i], granted ? " granted" : " denied");
        }
    }
}
