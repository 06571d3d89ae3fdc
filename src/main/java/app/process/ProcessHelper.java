/*
 * Static helper that ties WebView storage to the current process, using the part of the process
 * name after the colon as the data-directory suffix.
 */
package app.process;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import app.util.Logger;

public final class ProcessHelper {

    /**
     * API 28+: gives every secondary process (name "package:suffix") its own WebView data
     * directory, since WebView data cannot be shared between processes. The main process keeps the
     * default directory.
     */
    public static void configureProcessData() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String processName = Application.getProcessName();
            int colon = processName == null ? -1 : processName.indexOf(':');
            // For example, "com.app:ads" gives the suffix "ads". A name with no colon, or a null
            // name, leaves the default directory.
            if (colon >= 0) {
                WebView.setDataDirectorySuffix(processName.substring(colon + 1));
            }
        } catch (Throwable t) {
            Logger.warn("configureProcessData error " + t.getMessage());
        }
    }
}
