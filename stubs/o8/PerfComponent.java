// Stand-in for Firebase Performance's component (firebase-perf, obfuscated o8): holds the settings.
package o8;

import s8.PerfSettings;

public final class PerfComponent {
    public static final PerfSettings defaults = PerfSettings.getInstance();
}
