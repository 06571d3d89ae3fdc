/*
 * Handles the end of a Remote Config fetch. On success it logs the task's Boolean result and calls
 * the manager with false. On failure it counts the attempt on the manager and re-registers the
 * listeners. Once the retry limit is passed, it calls the manager with false.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.Logger;

public final class RemoteConfigFetchListener implements OnCompleteListener {

    public final RemoteConfigManager manager;

    public RemoteConfigFetchListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfigManager cfgManager = this.manager;
        boolean mTaskSuccessful = task.isSuccessful();
        if (mTaskSuccessful) {
            // The cast expects the fetch task's result to be a Boolean.
            Logger.error("nf_firebase_lib", "FBRemoteConfig Config params updated: ", Logger.fromBoolean((Boolean) task.getResult()));
            cfgManager.onConfigFetched(false);
        } else {
            // The counter is kept on the manager and is not reset here, so failures add up across
            // listener instances.
            int fetchRetryCount = cfgManager.fetchRetryCount + 1;
            cfgManager.fetchRetryCount = fetchRetryCount;
            // Counts 1, 2 and 3 retry. The fourth failure takes the give-up branch.
            boolean isReconnect = fetchRetryCount <= 3;
            if (isReconnect) {
                cfgManager.registerConfigListeners();
                Logger.error("nf_firebase_lib", "FBRemoteConfig Config params updated: Fetch failed reconnect times ", Logger.fromInt(cfgManager.fetchRetryCount));
            } else {
                Logger.debug("nf_firebase_lib", "FBRemoteConfig Config params updated: Fetch failed");
                cfgManager.onConfigFetched(false);
            }
        }
    }
}
