/*
 * A Play Tasks success listener whose behaviour depends on kind; a and b are untyped inputs whose
 * meaning is set by that kind.
 */
package listener;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Logger;

import playupdate.UpdateClient;
import playupdate.UpdateInfo;

/**
 * Success listener whose action is picked by kind.
 */
public final class SharedListener implements OnSuccessListener<Object> {
    public final int kind;
    public final Object a;
    public final Object b;

    public SharedListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 10: {
                // Update info arrived for the "updateFlexible" request: start a flexible flow when
                // the store offers it.
                UpdateClient client = (UpdateClient) a;
                UpdateInfo info = (UpdateInfo) result;
                // Both checks must pass; otherwise only the availability value is logged and no
                // flow starts.
                if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
                    // For kind 10, a is the client and b the activity; 99007 is the request code
                    // that the activity's result will carry.
                    client.startUpdateFlowForResult(info, 0, (Activity) b, 99007);
                } else {
                    Logger.debug("nf_google_play_core_lib", "no flexible update, availability=", Logger.fromInt(info.updateAvailability()));
                }
                return;
            }
            default:
                // Unknown kinds only log a warning, and the result is dropped.
                Logger.warn("nf_google_play_core_lib", "unknown listener kind ", Logger.fromInt(kind));
        }
    }
}
