/*
 * Host activity that, at creation, wires the splash controller, adapter registry and event tracker
 * through ServiceLocator, then forwards lifecycle callbacks, activity results, new intents and
 * permission results to registered adapters. onCreate computes running days from the first-open
 * time that AppApplication stores. It fires a Retention event when that count changes and starts a
 * repeating flush timer. onPause and onResume accumulate background time on the shared
 * EventTracker. onDestroy tears down the adapters, the timer and the process lifecycle observer
 * that onCreate set up.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.nf.adapter.AdapterLoader;
import com.nf.adapter.AdapterRegistry;
import com.nf.adapter.BaseAdapter;
import com.nf.notification.NFNotification;
import com.nf.service.SplashAdController;
import com.nf.service.NFLifecycleObserver;
import com.unity3d.player.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Timer;

import app.analytics.EventTracker;
import app.analytics.FlushTimerTask;
import app.locator.ServiceLocator;
import app.task.DelayedTask;
import app.debug.DebugProperties;
import app.settings.AppSettings;
import app.util.PrefsStore;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.StringUtils;
import app.callback.AdCallback;
import app.callback.AdSceneListener;

public class MainActivity extends Activity {
    /**
     * Lazily resolved on the first foreground callback and reused afterwards.
     */
    public Method enterForegroundMethod = null;
    /**
     * Class and method name the foreground callback resolves by reflection.
     */
    public final String targetClassName = "com.nf.service.UnitySendMessage";
    public final String targetMethodName = "EnterForeground";
    /** The flush timer and process observer that onCreate starts; onDestroy cancels and removes them. */
    private Timer flushTimer;
    private NFLifecycleObserver lifecycleObserver;

    // Forwards results to the Play Core adapter (request 99007) and the Play Games adapter.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ServiceLocator.getSplashController();
        Logger.debug("nf_common_lib", "OnActivityResult requestCode:", Logger.fromInt(requestCode),
                ";resultCode:", Logger.fromInt(resultCode));
        if (requestCode == 99007) {
            BaseAdapter adapter = ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_play_core_lib");
            if (adapter != null) {
                adapter.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The Play Games adapter receives every result regardless of requestCode, including 99007.
        BaseAdapter adapter = ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_play_games_lib");
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAdController activityService = ServiceLocator.getSplashController();
        // Empty listener relying on the interface's default methods.
        AdSceneListener adSceneListener = new AdSceneListener() {};

        // Calls the static EnterForeground method of the Unity bridge by reflection.
        AdCallback unityCallback = new AdCallback() {
            @Override
            public final void onForeground() {
                MainActivity activity = MainActivity.this;
                try {
                    if (activity.enterForegroundMethod == null) {
                        // If the lookup returns null, the field stays null and the lookup is
                        // retried on the next callback.
                        activity.enterForegroundMethod = AdapterLoader.findStaticMethod(activity.targetClassName, activity.targetMethodName, String.class);
                    }
                    if (activity.enterForegroundMethod != null) {
                        // The method is static, so reflection ignores the receiver argument; the
                        // method gets an empty string.
                        activity.enterForegroundMethod.invoke(activity, "");
                    }
                } catch (IllegalAccessException accessException) {
                    Logger.warn("enterForeground IllegalAccessException error =" + accessException.getMessage());
                    accessException.printStackTrace();
                } catch (InvocationTargetException e) {
                    Logger.warn("enterForeground InvocationTargetException error =" + e.getMessage());
                    e.printStackTrace();
                }
            }
        };

        // Must come first, because the lines below read activityService.activity.
        activityService.activity = this;
        activityService.listener = adSceneListener;
        activityService.adEventListener = unityCallback;
        // The resource value applies only when debug logging is off; the check after the adapter
        // load can override it.
        if (!Logger.debugEnabled) {
            Logger.debugEnabled = DeviceUtils.getBooleanResource(R.bool.lib_debug);
        }
        Application application = activityService.activity.getApplication();
        // Same set-if-null fallback as AppApplication, using this activity's application.
        if (PrefsStore.application == null) {
            PrefsStore.application = application;
        }
        Application activityApplication = activityService.activity.getApplication();
        if (DeviceUtils.application == null) {
            DeviceUtils.application = activityApplication;
        }
        ServiceLocator.getAdapterRegistry().currentActivity = activityService.activity;

        EventTracker eventTracker = ServiceLocator.getEventTracker();
        try {
            long firstOpenTime = PrefsStore.getLong("first_open_time");
            long now = System.currentTimeMillis();
            // Example: first open at day 0 10:00 and now at day 2 15:00 gives elapsedDays 2 and
            // runningDays 3. periodStart is day 2 10:00, the same date, so the count stays 3. At
            // day 3 01:00, elapsedDays is still 2, but the date differs, giving 4.
            long elapsedDays = (now - firstOpenTime) / 86400000L;
            long runningDays = elapsedDays + 1L;
            // Counts one more day when the calendar day changed within the last partial 24h period.
            Date periodStart = new Date(elapsedDays * 86400000L + firstOpenTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(periodStart);
            int startDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(new Date(now));
            eventTracker.runningDays = startDayOfMonth != calendar.get(Calendar.DAY_OF_MONTH) ? runningDays + 1L : runningDays;
            String runningDaysText = Logger.fromLong(eventTracker.runningDays);
            Long storedFirstOpenTime = PrefsStore.getLong("first_open_time");
            Logger.debug("nf_common_lib_bi", "running_days=", runningDaysText, ",first_open_time=",
                    Logger.debugEnabled ? Long.toString(storedFirstOpenTime.longValue()) : "");
            // Only a changed count stores the new value and fires Retention. It also resets
            // app_update_long and notifies the scene manager, so each of these happens once per
            // new running day.
            if (eventTracker.runningDays != PrefsStore.getLong("running_days").longValue()) {
                PrefsStore.putLong(eventTracker.runningDays, "running_days");
                eventTracker.onEventTriggered("Retention", eventTracker.runningDays, 0L, 0.0);
                PrefsStore.putBoolean("app_update_long", false);
                ServiceLocator.getAdSceneManager().onRunningDaysChanged();
            }
            // started gates pauseTime recording in onPause and the background-time sum in
            // onResume.
            eventTracker.started = true;
            FlushTimerTask flushTimerTask = new FlushTimerTask(eventTracker);
            flushTimer = new Timer();
            // First flush after 1 s, then every 5 s, on the timer's own background thread.
            flushTimer.schedule(flushTimerTask, 1000L, 5000L);
        } catch (Exception e) {
            Log.e("nf_common_lib_bi", "init " + e.getMessage());
        }

        AdapterRegistry adapterRegistry = ServiceLocator.getAdapterRegistry();
        // When this load returns null, debug logging is on only if the debug.nf.show.app.logcat
        // property equals the package name; package info is loaded first when missing.
        if (AdapterLoader.load(adapterRegistry.currentActivity, "com.nf.location.NFLocation", adapterRegistry.getInstanceMethodName) == null) {
            String logcatFlag = DebugProperties.get("debug.nf.show.app.logcat");
            if (DeviceUtils.packageInfo == null) {
                DeviceUtils.loadPackageInfo();
            }
            if (logcatFlag.equals(DeviceUtils.packageName)) {
                Logger.debugEnabled = true;
                activityService.LogVersionName("nf_common_lib", "com.nf.common.lib.BuildConfig");
            } else {
                Logger.debugEnabled = false;
            }
        }
        // Message codes are interpreted by the controller; note 6300 at 2.5 s fires before 6100 at
        // 3 s.
        activityService.postMessageDelayed(1000, 1000L);
        activityService.postMessageDelayed(1008, 1500L);
        activityService.postMessageDelayed(6000, 2000L);
        activityService.postMessageDelayed(6100, 3000L);
        activityService.postMessageDelayed(6300, 2500L);
        String interstitialPlaceId = DeviceUtils.getStringResource(R.string.lib_ad_int_place_id);
        // resumeRequested is set only for a non-empty interstitial place id that does not contain
        // "NullOrEmpty".
        if (!StringUtils.isEmpty(interstitialPlaceId) && !interstitialPlaceId.contains("NullOrEmpty")) {
            activityService.resumeRequested = true;
        }
        BaseBundle extras = getIntent().getExtras();
        // A launch intent carrying the google.message_id extra set by Firebase Cloud Messaging
        // queues one extra message.
        if (extras != null && extras.containsKey("google.message_id")) {
            activityService.postMessageDelayed(6401, 1000L);
        }
        // splashAllowed comes from the lib_ad_auto_config_list resource.
        activityService.splashAllowed = DeviceUtils.getBooleanResource(R.bool.lib_ad_auto_config_list);
        DeviceUtils.getBooleanResource(R.bool.lib_open_show_loading);
        // Kept in a field so onDestroy removes the same instance from the process lifecycle.
        lifecycleObserver = new NFLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        // Handles the launch intent here; later intents arrive through onNewIntent.
        SplashAdController.handleIntent(activityService.activity.getIntent());
    }

    @Override
    public void onDestroy() {
        Logger.debug("app onDestroy");
        ServiceLocator.getSplashController();
        try {
            Logger.debug("app onDestroy");
            try {
                // An exception from one adapter skips the adapters after it, but the map below is
                // cleared regardless.
                for (Map.Entry<String, BaseAdapter> entry : ServiceLocator.getAdapterRegistry().adapterMap.entrySet()) {
                    Logger.debug("nf_common_lib", "app onDestroy ", entry.getKey());
                    entry.getValue().onDestroy();
                }
            } catch (Exception e) {
                Logger.error("nf_common_lib", new Exception("Activity onDestroy " + e.getMessage()));
            }
            // After clearing, later lifecycle loops find no adapters.
            ServiceLocator.getAdapterRegistry().adapterMap.clear();
            NFNotification.PushData("Firebase_Data_Log", "LogNormal", "ActivityService OnDestroy");
        } catch (Exception e) {
            Logger.error("nf_common_lib", e);
        }
        if (flushTimer != null) {
            flushTimer.cancel();
        }
        // Removes the observer that onCreate added, so it does not outlive this activity.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ServiceLocator.getSplashController();
        // Only the FCM adapter sees new intents, before the splash controller handles the same
        // intent.
        BaseAdapter adapter = ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_fcm_lib");
        if (adapter != null) {
            adapter.onNewIntent(intent);
        }
        SplashAdController.handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceLocator.getSplashController();
        EventTracker eventTracker = ServiceLocator.getEventTracker();
        // paused is set even before the tracker starts, but pauseTime is recorded only after, so
        // onResume adds nothing for earlier pauses.
        eventTracker.paused = true;
        if (eventTracker.started) {
            eventTracker.pauseTime = System.currentTimeMillis();
        }
        try {
            // An exception from one adapter skips the remaining adapters' onPause.
            for (Map.Entry<String, BaseAdapter> entry : ServiceLocator.getAdapterRegistry().adapterMap.entrySet()) {
                Logger.debug("nf_common_lib", "app OnPause ", entry.getKey());
                entry.getValue().onPause();
            }
        } catch (Exception e) {
            Logger.error("nf_common_lib", new Exception("Activity OnPause " + e.getMessage()));
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the controller's activity, which onCreate set to this activity.
        AppSettings.handlePermissionsResult(ServiceLocator.getSplashController().activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        SplashAdController activityService = ServiceLocator.getSplashController();
        EventTracker eventTracker = ServiceLocator.getEventTracker();
        // Adds the time spent in background to the paused total.
        if (eventTracker.started && eventTracker.pauseTime > 0L) {
            // Example: paused at 10,000 ms and resumed at 16,000 ms adds 6,000 ms to
            // pendingTime.
            eventTracker.pendingTime = System.currentTimeMillis() - eventTracker.pauseTime + eventTracker.pendingTime;
        }
        // Cleared only after the background time has been added.
        eventTracker.paused = false;
        try {
            for (Map.Entry<String, BaseAdapter> entry : ServiceLocator.getAdapterRegistry().adapterMap.entrySet()) {
                Logger.debug("nf_common_lib", "app OnResume ", entry.getKey());
                entry.getValue().onResume();
            }
        } catch (Exception e) {
            Logger.error("nf_common_lib", new Exception("Activity onResume " + e.getMessage()));
        }
        // launching is cleared on the first resume after it was set.
        if (activityService.launching) {
            activityService.launching = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.getSplashController();
        // Unlike pause and resume, an exception from an adapter here is not caught and leaves
        // onStart.
        for (Map.Entry<String, BaseAdapter> entry : ServiceLocator.getAdapterRegistry().adapterMap.entrySet()) {
            Logger.debug("nf_common_lib", "app onStart ", entry.getKey());
            entry.getValue().onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceLocator.getSplashController();
    }

    public void showAdInspector(View view) {
        // Acts only when both the ad manager and its ad base exist.
        if (ServiceLocator.getAdManager() != null && ServiceLocator.getAdManager().GetAdBase() != null) {
            ServiceLocator.getAdManager().GetAdBase().ShowAdInspector();
            SplashAdController activityService = ServiceLocator.getSplashController();
            if (Logger.debugEnabled) {
                // In debug mode it also posts DelayedTask code 2 with the controller to the main
                // thread.
                ServiceLocator.getMainThreadPoster().postOnMain(new DelayedTask(2, activityService, false));
            }
        }
    }

}
