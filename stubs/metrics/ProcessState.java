// Stand-in for Firebase Performance's application process state (firebase-perf proto enum).
package metrics;

public enum ProcessState {
    FOREGROUND_BACKGROUND
}
