/*
 * In-memory store for analytics-event configs and their counters, plus a daily reset. eventConfigs
 * maps an event name to the mutable list that RemoteConfigManager edits in place. timedConfigs
 * holds the per-day subset whose counter keys onRunningDaysChanged sets back to zero.
 */
package app.scene;

import com.nf.model.AnalyticsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.PrefsStore;

/**
 * Holds the analytics-event configs grouped by event name, and the runtime counters that
 * EventTracker reads and writes (mirrored in PrefsStore).
 */
public final class AdSceneManager {
    public final HashMap<String, List<AnalyticsConfig>> eventConfigs = new HashMap<>();
    /** Configs with TimeType 101 ("Day"), whose counters restart each running day. */
    public final List<AnalyticsConfig> timedConfigs = new ArrayList<>();
    /**
     * Counter values keyed by the config key strings, such as an EventKey or an
     * EventSingularKeyIdx.
     */
    public final HashMap<String, Long> counters = new HashMap<>();
    /** Cache: 4 = no "Total_Ads_Revenue" config, 5 = has one, anything else = unknown. */
    public int revenueConfigState;
    /** Switches EventTracker to the alternative event-key naming. Off by default. */
    public boolean tracking = false;

    /** The configs of an event, or null when it has none. */
    public List<AnalyticsConfig> getConfigs(String eventName) {
        // Returns the live stored list, not a copy, so edits made by callers change the stored
        // configs.
        return eventConfigs.get(eventName);
    }

    public boolean isTracking() {
        return tracking;
    }

    /** Resets the counts and indexes of the per-day configs, in memory and in storage. */
    public void onRunningDaysChanged() {
        for (AnalyticsConfig config : timedConfigs) {
            String[] keys = {config.EventKey, config.EventKeyIdx, config.EventSingularKey, config.EventSingularKeyIdx};
            for (String key : keys) {
                // Null keys are skipped, so configs without a singular or index key write no null
                // entry.
                if (key != null) {
                    counters.put(key, 0L);
                    // The value comes first in putLong's arguments. Using the same key keeps
                    // memory and storage in step.
                    PrefsStore.putLong(0L, key);
                }
            }
        }
    }
}
