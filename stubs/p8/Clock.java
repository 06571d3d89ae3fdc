// Stand-in for Firebase Performance's clock (firebase-perf, obfuscated p8): hands out timers.
package p8;

import com.google.firebase.perf.util.Timer;

public final class Clock {
    private static final Clock instance = new Clock();

    public static Clock getInstance() {
        return instance;
    }

    public Timer getTime() {
        return new Timer();
    }
}
