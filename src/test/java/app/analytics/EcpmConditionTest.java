package app.analytics;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.Test;

public class EcpmConditionTest extends TrackerApp {
    @Test
    public void onlyAnEcpmInRangeCounts() {
        start(true);
        tracker.onEventTriggered("GameEnd", 1, 0, 0.1);
        tracker.onEventTriggered("GameEnd", 1, 0, 0.7);
        assertEquals(Arrays.asList("GameEndEcpm0_5to1_2e1n{nf_value=1}"),
                fired().stream().filter(e -> e.contains("Ecpm")).collect(Collectors.toList()));
    }
}
