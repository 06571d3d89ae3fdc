/*
 * Checks that onEventCount turns its JSON into a typed bundle. Key suffixes such as _int and
 * _double set the value's type and are dropped from the key, so level_int "3" becomes level=3. The
 * same call fires GameEnd1n and reaches both the ShuShuOnEvent subscriber and the CommonAnalytics
 * list.
 */
package com.nf.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.TrackerApp;
import com.nf.notification.NFNotification;
import java.util.Arrays;
import org.junit.Test;

public class JniEventCountTest extends TrackerApp {
    @Test
    public void eventCountSendsATypedBundleToAnalyticsAndChannels() throws Exception {
        start(true);
        Sink shushu = new Sink(), common = new Sink();
        NFNotification.Subscribe("ShuShuOnEvent", shushu, "on");
        NFNotification.SubscribeList("CommonAnalytics", common, "on");
        JniService.onEventCount("level_end", "{\"level_int\":\"3\",\"gold_double\":\"2.5\",\"name\":\"x\",\"ShuShu\":\"true\"}");
        // The ShuShu entry does not appear in the logged bundle.
        assertTrue(fired().containsAll(Arrays.asList("level_end{gold=2.5, name=x, level=3}", "GameEnd1n{nf_value=1}")));
        assertEquals("LogEvent_NFBundle level_end ;bundle=Bundle[{gold=2.5, name=x, level=3}]", shushu.got.get(0));
        assertTrue(common.got.get(0).startsWith("EventNormal level_end ;bundle="));
    }
}
