// Stand-in for Firebase Performance's settings (firebase-perf, obfuscated s8): the log switch.
package s8;

public final class PerfSettings {
    private static final PerfSettings instance = new PerfSettings();
    public boolean logEnabled;

    public static PerfSettings getInstance() {
        return instance;
    }
}
