/*
 * Shows that a bundle's index picks its analytics destinations once the SDK has started.
 */
package app.analytics;

import static org.junit.Assert.*;

import app.locator.ServiceLocator;
import com.nf.util.NFBundle;
import com.singular.sdk.Singular;
import java.util.*;
import org.junit.Test;

public class EventDispatchTest extends TrackerApp {
    @Test
    public void firebaseAndHippoGetIndexOneSingularIndexTwo() {
        start(true);
        List<String> hippo = Collections.synchronizedList(new ArrayList<>());
        // Registered under the hippo key after start, so dispatch finds it in the adapter map and
        // records each prefix it receives.
        ServiceLocator.getAdapterRegistry().adapterMap.put("nf_hippo_analytics_lib", new AnalyticsAdapter() {
            @Override
            public void logEventWithBundle(String prefix, NFBundle bundle) {
                hippo.add(prefix);
            }
        });
        for (String prefix : new String[] {"GameEnd5n", "Rev"}) {
            NFBundle b = NFBundle.obtain();
            b.prefix = prefix;
            // GameEnd5n, nine characters long, gets index 1, which reaches Firebase and the hippo
            // adapter; Rev gets index 2, which reaches Singular only.
            b.index = prefix.length() > 3 ? 1 : 2;
            EventTracker.dispatch(b);
        }
        assertTrue(fired().contains("GameEnd5n{}") && hippo.contains("GameEnd5n") && Singular.events.contains("Rev"));
        assertFalse(hippo.contains("Rev") || fired().contains("Rev{}"));
    }
}
