/*
 * Looks up hidden Activity and ActivityThread members once, when the class loads, and keeps them
 * for restarting an activity on old platforms. RecreateCallbacks is registered before a recreate
 * and records whether the old instance was started again or destroyed. When a destroyed,
 * never-restarted instance pauses, it posts performStopActivity with the saved token to the front
 * of the main queue. The token arrives later through AttachTokenRunnable, and the callbacks are
 * removed through UnregisterCallbacksRunnable.
 */
package compat;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflective handles for recreating an activity on old platforms. Each handle is null when the
 * platform does not offer it, and the caller then falls back to a plain recreate.
 */
public final class ActivityRestarter {
    /**
     * A main-looper handler, so the queued stop runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = activityField("mMainThread");
    public static final Field tokenField = activityField("mToken");
    /**
     * The three-argument stop is preferred; the two-argument form is used only when this one was
     * not found.
     */
    public static final Method stopMethod = threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method legacyStopMethod = threadMethod("performStopActivity", IBinder.class, boolean.class);
    // Only API 26/27 relaunch through ActivityThread; the nine parameters match the caller's array.
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? threadMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRestarter() {
    }

    /**
     * Any failure, including a field that is missing or not accessible, gives null instead of
     * throwing while the class initialises.
     */
    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method threadMethod(String name, Class<?>... types) {
        try {
            // ActivityThread is reached by name because it is not a public class.
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Watches the activity being recreated. If the old instance is destroyed without having been
     * started again, its stop is queued on the main thread with the token attached after
     * registration.
     */
    public static final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object token;
        private Activity activity;
        /**
         * Kept as a hash because the activity reference itself is cleared on destroy, while the
         * pause check still has to recognise that instance.
         */
        private final int recreatingHash;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        public RecreateCallbacks(Activity activity) {
            this.activity = activity;
            this.recreatingHash = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (a == activity) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            // All must hold: the tracked activity was destroyed and never started again, no stop
            // is queued yet, a token is attached, and the pausing activity has the remembered
            // hash. Setting stopQueued and clearing token make this fire at most once.
            if (destroyed && !started && !stopQueued && token != null && a.hashCode() == recreatingHash) {
                stopQueued = true;
                final Object stopToken = token;
                token = null;
                try {
                    // mMainThread is read from the pausing activity before posting, so the
                    // runnable does no further reflection on the activity.
                    final Object mainThread = mainThreadField.get(a);
                    // Posted to the front of the queue, so the stop runs before messages that are
                    // already waiting.
                    mainHandler.postAtFrontOfQueue(() -> {
                        try {
                            if (stopMethod != null) {
                                stopMethod.invoke(mainThread, stopToken, false, "recreate");
                            } else {
                                legacyStopMethod.invoke(mainThread, stopToken, false);
                            }
                        } catch (Throwable ignored) {
                            // The platform recovers the stop on its own; nothing else to do.
                        }
                    });
                } catch (Throwable ignored) {
                    // Without the main thread no stop can be queued.
                }
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                // Dropping the reference lets the destroyed activity be collected while the
                // callbacks stay registered.
                activity = null;
                destroyed = true;
            }
        }
    }
}
