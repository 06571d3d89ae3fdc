/*
 * A flag-guarded task holder with no locking; its state lives in the two public fields.
 */
package sync;

/** Runs its sync task on refresh, unless it already ran and the refresh is not forced. */
public class SyncManager {
    public Runnable syncTask;
    public boolean synced;

    public void refresh(boolean force) {
        if (force || !synced) {
            // Set before running, so a task that itself calls refresh(false) does not run again,
            // and a null task still counts as synced.
            synced = true;
            if (syncTask != null) {
                syncTask.run();
            }
        }
    }
}
