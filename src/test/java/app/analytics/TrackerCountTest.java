/*
 * Adds a remote GameEnd config with a daily target of 2 to the shipped ones and starts the app
 * with the SDK. It then sends five level_end counts and checks the GameEnd events Firebase logged,
 * in order.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import c9.FirebaseConfig;
import com.nf.jni.JniService;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.Test;

public class TrackerCountTest extends TrackerApp {
    @Test
    public void levelEndsCountGameEndAtExactTargetsOfAssetAndRemoteConfigs() throws Exception {
        FirebaseConfig.serverValues.put("GameEnd_event_json", "{\"EventName\":\"GameEnd\",\"TimeType\":101,\"FirebaseValue\":\"[2]\"}");
        start(true);
        for (int i = 0; i < 5; i++) {
            JniService.onEventCount("level_end", "");
        }
        // Count 1 meets 1n and New24h1n, 2 meets the remote Day2n, 3 meets New24h3n and 5 meets
        // GameEnd5n; count 4 fires nothing.
        assertEquals(Arrays.asList("GameEnd1n{nf_value=1}", "GameEndNew24h1n{nf_value=1}", "GameEndDay2n{nf_value=2}",
                        "GameEndNew24h3n{nf_value=3}", "GameEnd5n{nf_value=5}"),
                fired().stream().filter(e -> e.startsWith("GameEnd")).collect(Collectors.toList()));
    }
}
