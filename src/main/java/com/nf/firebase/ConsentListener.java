/*
 * Receives the result of the Firebase consent-mode task and logs it: a debug line on success, a
 * warning with the task's exception on failure.
 */
package com.nf.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.Logger;

/**
 * Logs the outcome of switching on Firebase's consent mode.
 */
public final class ConsentListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Logger.debug("nf_firebase_lib", "setConsentEnabled success");
        } else {
            // String.valueOf keeps a null exception printable as "null".
            Logger.warn("nf_firebase_lib", "setConsentEnabled failed: ", String.valueOf(task.getException()));
        }
    }
}
