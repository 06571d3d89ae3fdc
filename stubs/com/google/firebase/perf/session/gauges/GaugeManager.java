// Stand-in for com.google.firebase.perf.session.gauges.GaugeManager (Firebase Performance): the process gauge collector; collects nothing here.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
