// Stand-in for Firebase Performance's transport (firebase-perf, obfuscated y8): keeps the metrics handed to it instead of sending them.
package y8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import metrics.ProcessState;
import metrics.StartupMetric;

public final class Transport {
    public static final Transport instance = new Transport();
    public final List<StartupMetric> metrics = Collections.synchronizedList(new ArrayList<>());

    public void c(StartupMetric metric, ProcessState state) {
        // Ignores the process state, which the real transport records.
        metrics.add(metric);
    }
}
