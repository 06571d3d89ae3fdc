/*
 * Sets up Firebase Performance Monitoring and manages custom traces by name. One shared instance
 * is created on demand by getInstance, and Init copies a boolean resource into the performance
 * settings' logging flag. startPerformance creates and starts a Trace and records it in a static
 * map, and stopPerformance stops and removes it, so each name has at most one running trace.
 */
package com.nf.fb.perf;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.datastore.preferences.protobuf.i1_2;

import com.unity3d.player.R;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.nf.adapter.BaseAdapter;

import d7.ComponentRegistry;

import java.util.HashMap;

import o8.PerfComponent;

import app.util.DeviceUtils;
import app.util.Logger;

import s8.PerfSettings;

import y8.Transport;

import p8.Clock;

public class FBPerformance extends BaseAdapter {

    public static FBPerformance getInstance() {
        if (instance == null) {
            instance = new FBPerformance();
        }
        return instance;
    }

    /**
     * Static, so traces started through any instance share one set of names.
     */
    public static final HashMap<String, Trace> traces = new HashMap<String, Trace>() {
    };
    @SuppressLint("StaticFieldLeak")
    public static FBPerformance instance;

    public FBPerformance() {
        traceName = "startup_trace";
        LogVersionName("nf_firebase_performance_lib", "com.nf.fbperf.BuildConfig");
    }

    @Override
    public void Init(Activity activity) {
        boolean isActive = DeviceUtils.getBooleanResource(R.bool.lib_firebase_log_enabled);
        PerfSettings.getInstance().logEnabled = isActive;
    }

    public final String traceName;

    private void startPerformance(String traceName) {
        PerfSettings settings = PerfComponent.defaults;
        ComponentRegistry.getInstance().get(PerfComponent.class);
        // The trace is named, and kept in the map, under the name it was started with.
        Trace trace = new Trace(traceName,
                Transport.instance,
                new i1_2(),
                Clock.getInstance(), GaugeManager.getInstance());

        Logger.debug("FBCrashlytics", "Starting trace");
        trace.start();
        // Starting with a key that is already present stops the earlier trace it replaces.
        Trace earlier = traces.put(traceName, trace);
        if (earlier != null) {
            earlier.stop();
        }
    }

    private void stopPerformance(String traceName) {
        // Stopping a name that was never started, or was already stopped, does nothing.
        if (traces.containsKey(traceName)) {
            Trace trace = traces.get(traceName);
            trace.stop();
            // Removing the entry lets the same name be started again later as a new trace.
            traces.remove(traceName);
        }
    }

}
