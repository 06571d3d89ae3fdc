/*
 * Drives EventTracker directly with hand-built AnalyticsConfig objects and checks the bundles it
 * queues. The tests cover count targets, revenue totals, the flush tick, time windows, ecpm
 * evaluators and typed keys. config and fire turn a JSON fragment and a list of counts into one
 * prefix=value string per call.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import app.locator.ServiceLocator;
import app.util.PrefsStore;
import com.alibaba.fastjson.JSON;
import com.nf.model.AnalyticsConfig;
import com.nf.util.NFBundle;
import java.util.*;
import org.junit.Test;

/** Rules; without analytics each fired bundle waits in the queue, read as "key=nf_value". */
public class EventTrackerTest extends TrackerApp {
    static AnalyticsConfig config(String json) {
        // config("EventName:'X'") parses {EventName:'X',TimeType:100}; a fragment that names
        // TimeType keeps its own value. SetKeyValue then derives the keys.
        AnalyticsConfig c = JSON.parseObject("{" + json + (json.contains("TimeType") ? "}" : ",TimeType:100}"), AnalyticsConfig.class);
        c.SetKeyValue();
        return c;
    }

    private String fire(AnalyticsConfig c, double ecpm, long... counts) {
        // Only this call's bundles are listed, but the tracker's counters carry over between
        // calls.
        tracker.pendingBundles.clear();
        for (long n : counts) {
            tracker.reportCountEvents(c, n, 1, ecpm);
        }
        List<String> out = new ArrayList<>();
        for (NFBundle b : tracker.pendingBundles) {
            out.add(b.prefix + "=" + b.bundle.get("nf_value"));
        }
        return String.join(",", out);
    }

    @Test
    public void targets() {
        // Six counts of 1 pass the totals 2 and 5 once each, and each bundle carries its target
        // value.
        assertEquals("Show2n=2,Show5n=5", fire(config("EventName:'Show',FirebaseValue:'[2,5]'"), 0, 1, 1, 1, 1, 1, 1));
        // Retention compares the reported day, not a running total: 3 matches nothing, and each 7
        // fires again.
        assertEquals("Retention7d=7,Retention7d=7", fire(config("EventName:'Retention',FirebaseValue:'[2,7]'"), 0, 3, 7, 7));
        // 30000 ms reaches the 30 s target; the extra 1 ms leaves the total far from 60 s.
        assertEquals("AdsTime30s=30000", fire(config("EventName:'AdsTime',FirebaseValue:'[30,60]'"), 0, 30000, 1));
        assertEquals("OnlineOnce5m=300000", fire(config("EventName:'OnlineOnce',FirebaseValue:'[5]'"), 0, 300000, 1));
        ServiceLocator.getAdSceneManager().tracking = true;
        // With tracking on, 300001 passes 5 m and reports 300000. The total of 600001 then passes
        // 10 m; it is named after the previous target with + appended and carries 600000.
        assertEquals("duration_5m=300000,duration_5m+=600000", fire(config("EventName:'Online',FirebaseValue:'[5,10]'"), 0, 300001, 300000));
        assertEquals("duration_5m=300000",  // a single target has no previous one
                fire(config("EventName:'Online',ConditionType:50401,Evaluator:'ecpm>=0',FirebaseValue:'[5]'"), 0, 300001));
        assertEquals("game_complete_1=1", fire(config("EventName:'GameEnd',FirebaseValue:'[1]'"), 0, 1));
        assertEquals("firstday_complete_1=1", fire(config("EventName:'GameEnd',TimeType:102,TimeValue:24,FirebaseValue:'[1]'"), 0, 1));
        ServiceLocator.getAdSceneManager().tracking = false;
        // revenue totals per target and side; the check uses the total with the new value
        AnalyticsConfig r = config("EventName:'Total_Ads_Revenue',TimeType:103,FirebaseValue:'[0.01,0.05]',SingularValue:'[0.01]'");
        tracker.pendingBundles.clear();
        // On side 1, 0.012 alone passes the 0.01 target and fires with value 0.012; adding 0.003
        // makes 0.015, still under 0.05.
        for (double value : new double[] {0.012, 0.003}) {
            tracker.reportValueEvents(r, 1, value);
        }
        // Side 2 keeps its own total, and 0.006 stays under its single 0.01 target.
        tracker.reportValueEvents(r, 2, 0.006);
        NFBundle b = tracker.pendingBundles.get(0);
        assertEquals("1 Total_Ads_Revenue_001 1 USD 0.012", tracker.pendingBundles.size() + " " + b.prefix + " " + b.index + " "
                + b.bundle.get("currency") + " " + (float) b.bundle.getDouble("value"));
        android.content.SharedPreferences p = PrefsStore.getPreferences();
        // TaichiTroasCache ends at 0.003, the value added after the firing. The _005 and _001 keys
        // hold the side sums 0.015 and 0.006.
        assertEquals(Arrays.asList(0.003f, 0.015f, 0.006f), Arrays.asList(p.getFloat("TaichiTroasCache", -1),
                p.getFloat("FFTotal_Ads_Revenue_005", -1), p.getFloat("SSTotal_Ads_Revenue_001", -1)));
    }

    @Test
    public void queueFlushesOnePerTickOnceEnabled() {
        ServiceLocator.getAdSceneManager().eventConfigs.clear();  // the tick's Online reports find no config
        tracker.pendingBundles.clear();
        tracker.pendingBundles.addAll(Arrays.asList(NFBundle.obtain(), NFBundle.obtain()));
        List<Integer> sizes = new ArrayList<>();
        for (boolean enabled : new boolean[] {false, true, true}) {
            tracker.enabledCache = enabled;
            // Paused only on the second pass, when sizes holds one entry.
            tracker.paused = sizes.size() == 1;
            new FlushTimerTask(tracker).run();
            sizes.add(tracker.pendingBundles.size());
        }
        // With enabledCache off, the next tick sends nothing, so the leftover bundle stays at
        // index 0.
        tracker.enabledCache = tracker.paused = false;
        assertEquals(Arrays.asList(2, 2, 1), sizes);  // off, paused, one sent
        // A tick reports the time since the last one: 61 s pass a one-minute target.
        ServiceLocator.getAdSceneManager().eventConfigs.put("OnlineOnce", new ArrayList<>(List.of(config("EventName:'OnlineOnce',TimeType:101,FirebaseValue:'[1]'"))));
        // 61000 ms passes the 1-minute target, and TimeType 101 puts Day in the name.
        tracker.lastTickTime = System.currentTimeMillis() - 61000;
        new FlushTimerTask(tracker).run();
        assertEquals("OnlineOnceDay1m", tracker.pendingBundles.get(1).prefix);
    }

    @Test
    public void windows() {
        ServiceLocator.getAdSceneManager().eventConfigs.put("Win", Arrays.asList(config("EventName:'Win',TimeType:102,TimeValue:24,FirebaseValue:'[1,2,3]'"),
                config("EventName:'Win',TimeType:0,FirebaseValue:'[1]'"), config("EventName:'Win',Status:0,FirebaseValue:'[1]'")));
        // A trigger at end is still inside the window; end + 1 is not.
        long end = PrefsStore.getLong("first_open_time") + 24 * 3600000L;
        tracker.pendingBundles.clear();
        for (long time : new long[] {0, end, end + 1}) {  // 0 is now, in the first 24 h
            tracker.onEventTriggered("Win", 1, time, 0);
        }
        // Only the TimeType 102 config fires; the TimeType 0 and Status 0 configs add nothing.
        assertEquals("[WinNew24h1n;bundle=Bundle[{nf_value=1}], WinNew24h2n;bundle=Bundle[{nf_value=2}]]", tracker.pendingBundles.toString());
    }

    @Test
    public void evaluatorResults() {
        AnalyticsConfig c = config("EventName:'Rev',ConditionType:50401,Evaluator:'ecpm>=0.5&&ecpm<1.2',FirebaseValue:'[1,2]'");
        List<String> fired = new ArrayList<>();
        for (double ecpm : new double[] {0.1, 1.2, 0.5, 1.0}) {  // failing conditions do not count either
            fired.add(fire(c, ecpm, 1));
        }
        // The upper bound is exclusive, so 1.2 fails like 0.1; 0.5 and 1.0 then make counts 1 and
        // 2.
        assertEquals("[, , RevEcpm0_5to1_2e1n=1, RevEcpm0_5to1_2e2n=2]", fired.toString());
        // a result of 2, a text result and an evaluation error all skip
        assertEquals("", fire(config("EventName:'Two',ConditionType:50401,Evaluator:'ecpm+1',FirebaseValue:'[1]'"), 1.0, 1)
                + fire(config("EventName:'Text',ConditionType:50401,Evaluator:\"'a'\",FirebaseValue:'[1]'"), 1.0, 1)
                + fire(config("EventName:'Bad',ConditionType:50401,Evaluator:'ecpm>',FirebaseValue:'[1]'"), 1.0, 1));
    }

    @Test
    public void typedKeys() {
        NFBundle b = NFBundle.obtain();
        for (String kv : new String[] {"lv_int=3", "t_long=30000000000", "r_double=0.5", "ok_bool=TRUE", "no_bool=yes", "name=x_int"}) {
            // The key's suffix picks the type and is stripped; a suffix in the value, as in x_int,
            // is ignored.
            b.putTyped(kv.split("=")[0], kv.split("=")[1]);
        }
        assertEquals(Arrays.asList(3, 30000000000L, 0.5, true, false, "x_int"), Arrays.asList(b.bundle.get("lv"), b.bundle.get("t"),
                b.bundle.get("r"), b.bundle.get("ok"), b.bundle.get("no"), b.bundle.get("name")));
        AnalyticsConfig c = config("EventName:'ad',TimeType:102,TimeValue:24,ConditionType:50401,Evaluator:'ecpm>=0.5',SingularValue:'[]'");
        // Keys join the name, then New24h or Day, then Ecpm with its bounds and e. The evaluator
        // gets ecpm rewritten as #{ecpm}, and an empty SingularValue reads as null.
        assertEquals(Arrays.asList("adNew24hEcpm0_5e", "adNew24hEcpm0_5eIdx", "#{ecpm}>=0.5", "adDay", "adEcpme", null, null),
                Arrays.asList(c.EventKey, c.EventKeyIdx, c.Evaluator, config("EventName:'ad',TimeType:101").EventKey,
                        config("EventName:'ad',ConditionType:50401,Evaluator:'ecpm'").EventKey, c.GetFirebaseList(), c.GetSingularList()));
    }
}
