/*
 * Covers the NFNotification bus. Subscribe keeps one handler per channel and SubscribeList keeps
 * several; PushData and PushDataList deliver only to the matching kind, and PushGet reads a
 * subscriber's return value. Events come from ObjectPool and go back after delivery, so a
 * subscriber must not keep one. Handlers call the named method by reflection: an NFEventHandler is
 * invalid when that method is missing and throws once invalidated.
 */
package com.nf.notification;

import static org.junit.Assert.*;

import app.analytics.TrackerApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.event.NFEvent;
import com.nf.event.NFEventHandler;
import java.util.Arrays;
import org.junit.Test;
import pool.ObjectPool;

public class NFNotificationTest extends TrackerApp {
    @Test
    public void busCallsSubscribersByNameThroughThePool() {
        start(true);
        NFNotification.PushData("Firebase_onEvent", "UserProperty", "tier", "gold");  // the app's own channel
        assertEquals("gold", FirebaseAnalytics.instance.userProperties.get("tier"));
        Sink one = new Sink(), a = new Sink(), b = new Sink();
        NFNotification.Subscribe("T", one, "on");
        NFNotification.SubscribeList("L", a, "on");
        NFNotification.SubscribeList("L", b, "on");
        NFNotification.PushData("T", "zero");
        NFNotification.PushData("T", "four", 1, "b", 2.0, true);
        NFNotification.PushDataList("L", "two", "x", 7);
        // Sink keeps the last event. Getting that same object from the pool shows the push
        // returned it after delivery.
        assertSame(one.last, ObjectPool.obtain(NFEvent.class));  // recycled
        // A push's type and arguments are recorded joined by spaces: 1, "b", 2.0 and true give
        // "four 1 b 2.0 true".
        assertEquals(Arrays.asList("zero", "four 1 b 2.0 true"), one.got);
        assertEquals(Arrays.asList("two x 7"), b.got);
        assertEquals(a.got, b.got);
        assertEquals(Arrays.asList(5, "s", true), Arrays.asList(NFNotification.PushGetInt("T", "get", "5"),
                NFNotification.PushGetString("T", "get", "s"), NFNotification.PushGetBool("T", "get", true)));
        assertSame(one.last, ObjectPool.obtain(NFEvent.class));
        NFNotification.Unsubscribe("T");
        NFNotification.PushData("T", "gone");
        // Five entries are zero, four and the three PushGet events; the push after Unsubscribe
        // added none.
        assertEquals(5, one.got.size());
    }

    @Test
    public void subscriptionModesAndHandlers() {
        Sink first = new Sink(), second = new Sink();
        NFNotification.Subscribe("M", first, "on");
        NFNotification.Subscribe("M", second, "on");      // the first subscription wins
        NFNotification.PushDataList("M", "list");         // a list push skips a single entry
        // The nulls do not show in what the subscriber records.
        NFNotification.PushData("M", "nulls", null, "a", null, "b");
        NFNotification.SubscribeList("N", second, "on");
        NFNotification.PushData("N", "single");           // a single push to a list fails quietly
        assertEquals(Arrays.asList("nulls a b"), first.got);
        // With no subscriber, each PushGet returns its type's default: 0, false or "".
        assertEquals(Arrays.asList(0, false, ""), Arrays.asList(NFNotification.PushGetInt("none", "t"),
                NFNotification.PushGetBool("none", "t"), NFNotification.PushGetString("none", "t")));
        NFEventHandler handler = new NFEventHandler(second, "on");
        handler.handleEvent(new NFEvent("n", "t"));
        handler.invalidate();
        // After invalidate, handleEvent throws IllegalStateException instead of calling the
        // target.
        assertThrows(IllegalStateException.class, () -> handler.handleEvent(new NFEvent("n", "t")));
        // second's only entry comes from the direct handleEvent: its M and N subscriptions
        // received nothing.
        assertEquals(Arrays.asList("t"), second.got);
        // A method the target lacks leaves the handler invalid; a stored null reads as "".
        assertFalse(new NFEventHandler(second, "missing").isValid());
        assertEquals("", new NFEvent("n", "t", (Object) null).getString(0));
    }
}
