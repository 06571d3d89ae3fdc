/*
 * Routes logging requests posted on the Firebase_Data_Log notification channel into Firebase
 * Crashlytics and into a separately loaded performance adapter. initialize builds the single
 * shared instance, runs its setup once, subscribes onDataLogEvent by name and then calls
 * bindPerformance. bindPerformance loads the performance adapter by class name and caches its
 * start and stop methods through reflection. onDataLogEvent later dispatches on the event type: it
 * records exceptions and breadcrumbs in Crashlytics, or invokes the cached methods on the adapter
 * looked up from the registry.
 */
package com.nf.firebase;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.locator.ServiceLocator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nf.adapter.AdapterLoader;
import com.nf.adapter.BaseAdapter;
import com.nf.event.NFEvent;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;

import d7.ComponentRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util.Logger;

public class FBCrashlytics extends BaseAdapter {

    @SuppressLint("StaticFieldLeak")
    public static FBCrashlytics instance;
    public FirebaseCrashlytics crashlytics;
    /**
     * Both stay null when no performance adapter loads or when it lacks either method, and the
     * LogPerfStart and LogPerfStop cases then do nothing.
     */
    public Method startPerfMethod, stopPerfMethod;
    /**
     * Guards the one-time setup in initialize.
     */
    public boolean initialized = false;

    public FBCrashlytics() {
        LogVersionName("nf_firebase_crashlytics_lib", "com.nf.firebase.crashlytics.BuildConfig");
    }

    public static void initialize(AppActivity activity) {
        if (null == instance) {
            instance = new FBCrashlytics();
        }
        // Only the first activity passed in is kept; later calls leave mActivity unchanged.
        if (null == instance.mActivity) {
            instance.mActivity = activity;
        }
        try {
            if (!instance.initialized) {
                // Set before any setup work, so if a later step throws, the setup is not retried
                // on the next call.
                instance.initialized = true;
                boolean perfCollectionEnabled = false;
                try {
                    ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(
                            activity.getPackageName(), PackageManager.GET_META_DATA);
                    // If the manifest has no meta-data bundle, metaData is null and the exception
                    // is caught. The flag then stays false, so the component registry is
                    // initialised here.
                    perfCollectionEnabled = applicationInfo.metaData.getBoolean(
                            "firebase_performance_collection_enabled");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (perfCollectionEnabled == false) {
                    Logger.debug("nf_firebase_crashlytics_lib", "firebase auto init false set init");
                    ComponentRegistry.initComponents(instance.mActivity);
                }
                //崩溃信息接收
                instance.crashlytics = FirebaseCrashlytics.getInstance();
                instance.crashlytics.setCrashlyticsCollectionEnabled(true);
                
                // The handler is found by its name, so onDataLogEvent must keep that name and its
                // single NFEvent parameter even though nothing calls it directly.
                NFNotification.Subscribe("Firebase_Data_Log", instance, "onDataLogEvent");
                instance.crashlytics.log("Activity created");
                //绑定Performance模块
                instance.bindPerformance();
            }
        } catch (Exception e) {
            // Failures are reported as a LogException event on the same channel rather than
            // rethrown.
            NFNotification.PushData("Firebase_Data_Log", "LogException", e);
        }
    }


    /**
     * Invoked through the notification subscription. LogException expects a Throwable object and
     * the other cases expect a string payload; unknown types are ignored.
     */
    @SuppressWarnings("unused")
    private void onDataLogEvent(NFEvent event) {
        if (event != null) {
            switch (event.mType) {
                case "LogException":
                    Throwable e = (Throwable) event.getObject();
                    crashlytics.recordException(e);
                    break;
                case "LogNormal":
                    String log_normal = event.getString();
                    crashlytics.log(log_normal);
                    break;
                case "LogPerfStart":
                    String perf_start = event.getString();
                    if (startPerfMethod != null) {
                        try {
                            // The adapter is fetched from the registry on each call, so it follows
                            // whatever is currently stored under this key.
                            BaseAdapter baseAdapter = ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_firebase_performance_lib");
                            startPerfMethod.invoke(baseAdapter, perf_start);
                        } catch (InvocationTargetException | IllegalAccessException ve) {
                            ve.printStackTrace();
                        }
                    }
                    break;
                case "LogPerfStop":
                    String perf_stop = event.getString();
                    if (stopPerfMethod != null) {
                        try {
                            BaseAdapter baseAdapter = ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_firebase_performance_lib");
                            stopPerfMethod.invoke(baseAdapter, perf_stop);
                        } catch (InvocationTargetException | IllegalAccessException ve) {
                            ve.printStackTrace();
                        }
                    }
                    break;
                case "LogExceptionStr":
                    // Wrapping the text in a new Exception lets Crashlytics record it as a
                    // non-fatal whose stack trace points at this handler.
                    Exception ex_str = new Exception(event.getString());
                    crashlytics.recordException(ex_str);
                    break;
            }
        }
    }

    /**
     * Does nothing until an activity is set, because AdapterLoader is given the activity.
     */
    public final void bindPerformance() {
        if (mActivity == null) {
            return;
        }
        BaseAdapter baseAdapter = AdapterLoader.load(mActivity, "com.nf.fb.perf.FBPerformance", "getInstance");
        if (baseAdapter != null) {
            // Registered so that onDataLogEvent can look it up by this key.
            ServiceLocator.getAdapterRegistry().adapterMap.put("nf_firebase_performance_lib", baseAdapter);
            try {
                Class<?> c = baseAdapter.getClass();
                // getDeclaredMethod finds only methods declared on the adapter's own class, not
                // inherited ones. setAccessible allows calling them even when they are not public.
                startPerfMethod = c.getDeclaredMethod("startPerformance", String.class);
                stopPerfMethod = c.getDeclaredMethod("stopPerformance", String.class);
                startPerfMethod.setAccessible(true);
                stopPerfMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }
}
