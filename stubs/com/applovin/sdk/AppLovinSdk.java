// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin MAX SDK): the SDK singleton; initialisation completes on the main looper, and what the ad service decides is settable here.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxError;

public class AppLovinSdk {
    /** Revenue (USD) that every shown ad pays; neutral default 0. */
    public static double revenue = 0.0;
    /** Network name every loaded ad reports. */
    public static String networkName = "AppLovin";
    /** When set, every load fails with this error; null means loads succeed. */
    public static MaxError loadError = null;
    /** When set, every interstitial show fails to display with this error; null means shows display. */
    public static MaxError displayError = null;
    /** Whether the user watches a rewarded ad to the end and earns the reward. */
    public static boolean rewardGranted = true;

    private static AppLovinSdk instance;

    public final Context context;
    public String mediationProvider;
    public boolean initialized;
    public int debuggerShown;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Initialization always succeeds on the next main-looper turn, with an empty
        // configuration.
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Records that the mediation debugger (ad inspector) was asked for. */
    public void showMediationDebugger() {
        // Only counts and logs the request; the SDK opens the mediation debugger screen.
        debuggerShown++;
        Log.i("AppLovinSdk", "showMediationDebugger");
    }
}
