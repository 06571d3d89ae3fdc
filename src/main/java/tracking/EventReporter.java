/*
 * Logs each event name, then looks up the analytics adapter on every call, so an adapter
 * registered later still receives the events that follow.
 */
package tracking;

import app.analytics.AnalyticsAdapter;
import app.locator.ServiceLocator;
import app.util.Logger;

public final class EventReporter {

    /** Logs a named event to the main analytics adapter, when one is registered. */
    public static void report(String eventName) {
        Logger.debug("nf_common_lib", "report ", eventName);
        AnalyticsAdapter adapter = ServiceLocator.getAnalyticsAdapter();
        if (adapter != null) {
            adapter.logEvent(eventName);
        }
    }
}
