/*
 * Shared test base. start launches AppActivity under Robolectric, optionally runs initSdk, and
 * idles the main looper. fired, params and await then read what FirebaseAnalytics.instance
 * recorded.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import app.locator.ServiceLocator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.event.NFEvent;
import com.nf.normal.AppActivity;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Base of the bus and analytics tests: the started app and what Firebase was told. */
@RunWith(RobolectricTestRunner.class)
public abstract class TrackerApp {
    /**
     * Taken from ServiceLocator when the test instance is built, before start runs.
     */
    protected final EventTracker tracker = ServiceLocator.getEventTracker();

    /** Launches AppActivity; with sdk the engine calls initSdk too, so consent starts Firebase and Singular. */
    public static void start(boolean sdk) {
        Robolectric.buildActivity(AppActivity.class).setup();
        if (sdk) {
            com.nf.service.JniService.initSdk(1);
        }
        // Three idle seconds let work posted with delays of up to 3 s run before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Firebase events as "name{params}". */
    public static List<String> fired() {
        List<String> out = new ArrayList<>();
        // Iterates a copy, so events added during the loop, as by the app's flush timer, cannot
        // disturb it.
        for (FirebaseAnalytics.LoggedEvent e : new ArrayList<>(FirebaseAnalytics.instance.events)) {
            // Stripping the Bundle brackets turns Bundle[{nf_value=1}] into {nf_value=1}, giving
            // strings such as Retention1d{nf_value=1}.
            out.add(e.name + String.valueOf(e.params).replace("Bundle[", "").replace("]", ""));
        }
        return out;
    }

    public static Bundle params(String name) {
        Bundle found = null;
        for (FirebaseAnalytics.LoggedEvent e : new ArrayList<>(FirebaseAnalytics.instance.events)) {
            // Keeps overwriting, so the last event with that name wins; the result is null when
            // none matched.
            found = e.name.equals(name) ? e.params : found;
        }
        return found;
    }

    /** Waits up to 12 s of real time (the main looper keeping pace) for the app's flush timer. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 120 rounds of 100 ms make the 12 s. The real sleep lets the timer run, and idling keeps
        // looper time in step with it.
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A bus subscriber keeping "type values..." of each event, which is recycled after the push. */
    public static final class Sink {
        public final List<String> got = new ArrayList<>();
        public NFEvent last;

        private Object on(NFEvent e) {
            // The text is built inside the callback because the event is recycled after the push
            // and its values can change.
            StringBuilder values = new StringBuilder(e.mType);
            for (int i = 0; i < e.getCount(); i++) {
                values.append(' ').append(e.getObject(i));
            }
            got.add(values.toString());
            last = e;
            return e.getObject();
        }
    }
}
