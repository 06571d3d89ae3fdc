/*
 * Central access point for the shared services. Each static getter is synchronized on the class
 * and builds its object the first time it is asked, so every later call, from any thread, gets the
 * same instance. The two analytics getters work differently: they ask the adapter registry on
 * every call and keep nothing here. The instance methods (posting to the main looper and the
 * consent hooks) belong to a separate, lazily created singleton obtained from getInstance.
 */
package app.locator;

import android.os.Handler;
import android.os.Looper;

import com.nf.ad.AdManager;
import com.nf.adapter.AdapterRegistry;
import com.nf.service.ConfigParams;
import com.nf.service.MainThreadPoster;
import com.nf.service.SplashAdController;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.analytics.AnalyticsAdapter;
import app.analytics.EventTracker;
import app.scene.AdSceneManager;
import app.util.Logger;
import app.util.PrefsStore;

/**
 * Static registry of the shared singletons; each is created on first use.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;
    private static AdapterRegistry adapterRegistry;
    private static ConfigParams configParams;
    private static EventTracker eventTracker;
    private static AdSceneManager adSceneManager;
    private static SplashAdController splashController;
    private static MainThreadPoster mainThreadPoster;
    private static ExecutorService executor;
    private static PrefsStore preferenceManager;

    /** Cache for the "nf_hippo_analytics_lib" adapter, filled by EventTracker. */
    public static AnalyticsAdapter analyticsAdapter;

    /**
     * Bound to the main looper when the locator is constructed, so posted runnables run on the
     * main thread no matter which thread created the locator.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ServiceLocator() {
    }

    /**
     * Lazy creation under the class lock. All the static getters share this lock, so while one
     * service is being created the other getters wait.
     */
    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public static synchronized AdapterRegistry getAdapterRegistry() {
        if (adapterRegistry == null) {
            adapterRegistry = new AdapterRegistry();
        }
        return adapterRegistry;
    }

    public static synchronized ConfigParams getConfigParams() {
        if (configParams == null) {
            configParams = new ConfigParams();
        }
        return configParams;
    }

    public static synchronized EventTracker getEventTracker() {
        if (eventTracker == null) {
            eventTracker = new EventTracker();
        }
        return eventTracker;
    }

    public static synchronized AdSceneManager getAdSceneManager() {
        if (adSceneManager == null) {
            adSceneManager = new AdSceneManager();
        }
        return adSceneManager;
    }

    public static synchronized SplashAdController getSplashController() {
        if (splashController == null) {
            splashController = new SplashAdController();
        }
        return splashController;
    }

    public static synchronized MainThreadPoster getMainThreadPoster() {
        if (mainThreadPoster == null) {
            mainThreadPoster = new MainThreadPoster();
        }
        return mainThreadPoster;
    }

    /** A background executor (one daemon thread), so work leaves the calling thread. */
    public static synchronized Executor getExecutor() {
        if (executor == null) {
            // The single worker runs tasks one at a time in submission order. The daemon flag
            // means this thread does not keep the JVM running.
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "nf_common_lib_executor");
                thread.setDaemon(true);
                return thread;
            });
        }
        // The return type exposes only execute, so callers can submit work but not shut the pool
        // down.
        return executor;
    }

    public static synchronized PrefsStore getPreferenceManager() {
        if (preferenceManager == null) {
            preferenceManager = new PrefsStore();
        }
        return preferenceManager;
    }

    /** The main analytics adapter (Firebase), or null while it is not registered. */
    public static AnalyticsAdapter getAnalyticsAdapter() {
        // These lookups are neither synchronized nor cached; every call searches the registry
        // again by the adapter's name.
        return getAdapterRegistry().findService("nf_firebase_lib");
    }

    /** The resource/progression analytics adapter ("nf_datatower_lib"), or null. */
    public static AnalyticsAdapter getSession() {
        return getAdapterRegistry().findService("nf_datatower_lib");
    }

    public static AdManager getAdManager() {
        // Delegates to AdManager's own singleton instead of keeping an instance here.
        return AdManager.getInstance();
    }

    /** Runs the runnable on the main looper. */
    public void post(Runnable runnable) {
        // Returns at once and queues the runnable, so it runs later even when post is called from
        // the main thread itself.
        mainHandler.post(runnable);
    }

    /** Hook for the consent timeout; it only logs. */
    public void onConsentTimeout() {
        Logger.debug("nf_common_lib", "onConsentTimeout");
    }

    /** Hook for a consent failure; it only logs. */
    public void onConsentFailure() {
        Logger.debug("nf_common_lib", "onConsentFailure");
    }
}
