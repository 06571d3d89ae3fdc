/*
 * Checks onTrack: TrackType picks the destination, and each string value is retyped. TrackType 4
 * goes only to the Appsflyer_OnEvent subscriber and fires nothing. TrackType 1 fires the event
 * with retyped values plus GameEnd1n, and adds nothing for that subscriber.
 */
package com.nf.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.analytics.TrackerApp;
import com.nf.notification.NFNotification;
import java.util.Arrays;
import org.junit.Test;

public class JniTrackTest extends TrackerApp {
    @Test
    public void trackRetypesValuesAndRoutesByTrackType() throws Exception {
        start(true);
        Sink appsflyer = new Sink();
        NFNotification.Subscribe("Appsflyer_OnEvent", appsflyer, "on");
        JniService.onTrack("buy", "{\"TrackType\":4,\"n\":\"12\"}");
        assertEquals(Arrays.asList("LogEvent_NFBundle buy ;bundle=Bundle[{n=12}]"), appsflyer.got);
        assertTrue(fired().stream().noneMatch(e -> e.startsWith("buy")));
        JniService.onTrack("level_end", "{\"TrackType\":1,\"n\":\"12\",\"big\":\"3000000000\",\"ok\":\"true\",\"s\":\"True\"}");
        Bundle p = params("level_end");
        // "12" becomes an int, while "3000000000", too large for an int, becomes the double 3.0E9.
        // Lowercase "true" becomes a boolean, but "True" stays a string.
        assertEquals(Arrays.asList(12, 3.0E9, true, "True"), Arrays.asList(p.get("n"), p.get("big"), p.get("ok"), p.get("s")));
        assertTrue(fired().contains("GameEnd1n{nf_value=1}"));
        assertEquals(1, appsflyer.got.size());
    }
}
