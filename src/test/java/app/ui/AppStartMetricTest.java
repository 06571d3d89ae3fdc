/*
 * Builds an AppStartTrace from timers with chosen wall and monotonic times, runs a
 * DispatchRunnable of kind 9 on it, and reads the StartupMetric sent to Transport. Start times
 * come from the wall values and durations from monotonic differences, as the numbers below trace.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import java.util.List;
import java.util.stream.Collectors;

import metrics.StartupMetric;

import org.junit.Test;

import y8.Transport;

public class AppStartMetricTest {
    /**
     * As the expected values show, b holds the wall time and c the monotonic time.
     */
    private static Timer at(long wall, long mono) {
        Timer timer = new Timer();
        timer.b = wall;
        timer.c = mono;
        return timer;
    }

    /**
     * Clears the shared metric list so that index 0 is this run's metric.
     */
    private static StartupMetric run(AppStartTrace trace) {
        Transport.instance.metrics.clear();
        new DispatchRunnable(trace, 9).run();
        return Transport.instance.metrics.get(0);
    }

    @Test
    public void appStartMetricHasTheDrawPhasesOnlyWhenTheDrawTimeIsSet() {
        AppStartTrace trace = new AppStartTrace();
        trace.processStart = at(7000, 1000);
        trace.l = at(8000, 2000);
        trace.n = at(10500, 4500);
        StartupMetric metric = run(trace);
        assertEquals("_as", metric.name);
        assertEquals(7000, metric.startTime);
        // 3500 is n's monotonic 4500 minus the process start's 1000; the start time, 7000, is the
        // process start's wall time.
        assertEquals(3500, metric.duration);
        assertEquals(List.of("_astui"), names(metric));
        // _astui lasts from process start to l: 2000 minus 1000.
        assertEquals(1000, metric.children.get(0).duration);

        trace.m = at(9000, 3000);
        metric = run(trace);
        // Setting m adds the two draw phases.
        assertEquals(List.of("_astui", "_astfd", "_asti"), names(metric));
        // _astfd starts at l's wall time, 8000, and lasts m minus l: 3000 minus 2000.
        assertEquals(8000, metric.children.get(1).startTime);
        assertEquals(1000, metric.children.get(1).duration);
        // _asti starts at m's wall time, 9000, and lasts n minus m: 4500 minus 3000.
        assertEquals(9000, metric.children.get(2).startTime);
        assertEquals(1500, metric.children.get(2).duration);
        // The metric carries the single session from trace.t.
        assertEquals(List.of(trace.t.c()), metric.sessions);
    }

    private static List<String> names(StartupMetric metric) {
        return metric.children.stream().map(c -> c.name).collect(Collectors.toList());
    }
}
