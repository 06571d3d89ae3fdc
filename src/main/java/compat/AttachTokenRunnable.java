/*
 * Posted work that stores the token in RecreateCallbacks; until it runs, onActivityPaused sees a
 * null token and queues no stop.
 */
package compat;

/** Hands the recreating activity's token to its callbacks on a later pass of the main handler. */
public final class AttachTokenRunnable implements Runnable {
    private final ActivityRestarter.RecreateCallbacks callbacks;
    private final Object token;

    public AttachTokenRunnable(ActivityRestarter.RecreateCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.token = token;
    }
}
