/*
 * Reports a finished Remote Config activation to the manager reached through the update callback,
 * always passing true.
 */
package app.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigActivateListener implements OnCompleteListener {

    public final RemoteConfigManager.RemoteConfigUpdateCallback updateCallback;

    public RemoteConfigActivateListener(RemoteConfigManager.RemoteConfigUpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // This runs whether or not the task succeeded, because the task is never inspected.
        updateCallback.manager.onConfigFetched(true);
    }
}
