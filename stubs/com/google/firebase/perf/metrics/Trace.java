// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance): a named timing; stop() hands its metric to the transport.
package com.google.firebase.perf.metrics;

import android.util.Log;

import androidx.datastore.preferences.protobuf.i1_2;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Timer;

import metrics.ProcessState;
import metrics.StartupMetric;

import p8.Clock;

import s8.PerfSettings;

import y8.Transport;

public final class Trace {
    public final String name;
    private final Transport transport;
    private final Clock clock;
    public Timer startTime;
    public Timer endTime;

    /**
     * The helper and gaugeManager arguments are ignored, so no gauges are collected while the
     * trace runs.
     */
    public Trace(String name, Transport transport, i1_2 helper, Clock clock, GaugeManager gaugeManager) {
        this.name = name;
        this.transport = transport;
        this.clock = clock;
    }

    public void start() {
        if (startTime != null) {
            return;
        }
        startTime = clock.getTime();
        if (PerfSettings.getInstance().logEnabled) {
            Log.i("FirebasePerformance", "Trace '" + name + "' started");
        }
    }

    public void stop() {
        if (startTime == null || endTime != null) {
            return;
        }
        endTime = clock.getTime();
        StartupMetric metric = StartupMetric.newBuilder()
                .setName(name)
                .setStartTime(startTime.b)
                .setDuration(endTime.c - startTime.c)
                .build();
        transport.c(metric, ProcessState.FOREGROUND_BACKGROUND);
        if (PerfSettings.getInstance().logEnabled) {
            Log.i("FirebasePerformance", "Trace '" + name + "' stopped, " + metric.duration + " us");
        }
    }
}
