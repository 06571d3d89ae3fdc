/*
 * Forwards a dialog click to ub_2$j.b together with a stored geolocation callback and origin;
 * there is no kind switch.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ub_2$j;

public final class GeolocationDialogClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The origin is taken first in the constructor but passed second, after the callback.
     */
    public GeolocationDialogClickListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ub_2$j.b(callback, origin, dialog, which);
    }
}
