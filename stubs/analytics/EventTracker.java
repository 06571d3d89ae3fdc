// Stand-in for analytics.EventTracker (the third-party analytics event tracker bundled with the ad SDKs): records each reached member in stubs.Calls and does nothing more.
package analytics;

import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.tracker.network.e_2;

public class EventTracker {
    public static void track(EventTracker a, Event b) {
        stubs.Calls.record("analytics.EventTracker.track", a, b);
    }

    public static class NetworkCallback {
        public static void onResult(NetworkCallback a, e_2 b) {
            stubs.Calls.record("analytics.EventTracker.NetworkCallback.onResult", a, b);
        }
    }
}
