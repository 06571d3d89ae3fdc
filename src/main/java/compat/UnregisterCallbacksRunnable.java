/*
 * Posted work that unregisters a RecreateCallbacks from the application. After it runs, pauses and
 * destroys no longer reach the callbacks, so no further stop can be queued.
 */
package compat;

import android.app.Application;

/** Removes the recreate callbacks once the recreate has been handled. */
public final class UnregisterCallbacksRunnable implements Runnable {
    private final Application application;
    private final ActivityRestarter.RecreateCallbacks callbacks;

    public UnregisterCallbacksRunnable(Application application, ActivityRestarter.RecreateCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
