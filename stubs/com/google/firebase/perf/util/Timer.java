// Stand-in for com.google.firebase.perf.util.Timer (Firebase Performance): wall-clock start (b, microseconds) and monotonic time (c, microseconds).
package com.google.firebase.perf.util;

public final class Timer {
    public long b;
    public long c;

    public Timer() {
        b = System.currentTimeMillis() * 1000L;
        c = System.nanoTime() / 1000L;
    }
}
