// Stand-in for com.google.firebase.perf.metrics.AppStartTrace (Firebase Performance): the app-start timers a startup metric is built from.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import y8.Transport;

public final class AppStartTrace {
    /** Where the startup metric goes. */
    public Transport c = Transport.instance;
    /** Process start. */
    public Timer processStart = new Timer();
    /** Activity onResume (end of the UI phase). */
    public Timer l;
    /** First draw; null when not seen. */
    public Timer m;
    /** End of the app start. */
    public Timer n;
    public PerfSession t = new PerfSession();

    public Timer g() {
        return processStart;
    }
}
