// Stand-in for com.google.firebase.perf.config.RemoteConfigManager (Firebase Performance): notes a failed remote-config call.
package com.google.firebase.perf.config;

import android.util.Log;

/**
 * Logs, counts and keeps the latest Remote Config failure.
 */
public final class RemoteConfigManager {
    public int failures;
    public Exception lastFailure;

    public static void b(RemoteConfigManager manager, Exception exception) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + exception + ". This may cause a degraded experience with Firebase Performance.");
        manager.failures++;
        manager.lastFailure = exception;
    }
}
