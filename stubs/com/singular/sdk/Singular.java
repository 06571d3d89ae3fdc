// Stand-in for com.singular.sdk.Singular (Singular attribution SDK): records the calls; attribution and links reach the config's handlers on the main looper only when a test sets them.
package com.singular.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Singular {
    /** Every call, in order, e.g. "init", "event:level_end", "adRevenue", "stopAllTracking". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Event names passed to event(), in order. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** Ad revenue data passed to adRevenue(), in order (copies, since callers clear theirs). */
    public static final List<String> adRevenues = Collections.synchronizedList(new ArrayList<>());
    /** The config of the last init, or null. */
    public static SingularConfig lastConfig;
    public static boolean initialized;
    /** Tracking state; starts running. */
    public static boolean allTrackingStopped;
    public static boolean trackingOptedIn;
    /** What the service would report: null means it reports nothing. */
    public static Map<String, Object> deviceAttributionInfo;
    public static SingularLinkParams resolvedLink;

    /**
     * Unlike the Singular SDK, which reports the session to its servers, this sends nothing. The
     * attribution and link handlers run, posted to the main looper, only when a test set
     * deviceAttributionInfo or resolvedLink before init.
     */
    public static boolean init(Context context, SingularConfig config) {
        calls.add("init");
        lastConfig = config;
        initialized = true;
        Handler main = new Handler(Looper.getMainLooper());
        Map<String, Object> attribution = deviceAttributionInfo;
        if (config.deviceAttributionHandler != null && attribution != null) {
            main.post(() -> config.deviceAttributionHandler.onDeviceAttributionInfoReceived(attribution));
        }
        SingularLinkParams link = resolvedLink;
        if (config.linkHandler != null && link != null) {
            main.post(() -> config.linkHandler.onResolved(link));
        }
        return true;
    }

    /**
     * Only stores the name; no event leaves the device, unlike the SDK.
     */
    public static void event(String name) {
        calls.add("event:" + name);
        events.add(name);
    }

    public static void adRevenue(SingularAdData data) {
        calls.add("adRevenue");
        adRevenues.add(data.toString());
    }

    public static boolean isAllTrackingStopped() {
        return allTrackingStopped;
    }

    public static void stopAllTracking() {
        calls.add("stopAllTracking");
        allTrackingStopped = true;
    }

    public static void resumeAllTracking() {
        calls.add("resumeAllTracking");
        allTrackingStopped = false;
    }

    public static void trackingOptIn() {
        calls.add("trackingOptIn");
        trackingOptedIn = true;
    }
}
