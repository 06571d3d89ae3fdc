/*
 * Test helper shared by the bridge tests. start subscribes a probe to the given bus channels,
 * builds the activity and optionally calls InitSdk; it then empties both the bus record and the
 * engine message list, so tests see only what they cause. on is the subscriber method called by
 * name: it records each event as a slash-joined string and returns the answer that string queries
 * read back. bus is static and keeps entries across tests unless cleared.
 */
package com.nf.jni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.nf.event.NFEvent;
import com.nf.normal.AppActivity;
import com.nf.notification.NFNotification;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Starts the app, plays the engine and listens on bus channels. */
public final class BridgeProbe {
    /** "channel/type/arg/..." of each event on the listened channels. */
    public static final List<String> bus = new ArrayList<>();

    /**
     * Called through the name "on" given to Subscribe. Channel Custom, type Hello and the single
     * argument data give "Custom/Hello/data". The returned "answer:" plus the type is what query
     * pushes hand back to their callers.
     */
    Object on(NFEvent e) {
        StringBuilder b = new StringBuilder(e.mEventName).append('/').append(e.mType);
        for (int i = 0; i < e.getCount(); i++) {
            b.append('/').append(e.getObject(i));
        }
        bus.add(b.toString());
        return "answer:" + e.mType;
    }

    public static AppActivity start(boolean initSdk, String... channels) {
        for (String c : channels) {
            NFNotification.Subscribe(c, new BridgeProbe(), "on");
        }
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle(4);
        if (initSdk) {
            JniService.InitSdk(0);
            idle(4);
        }
        // Start-up traffic is discarded. sent() is called only for its clearing side effect.
        bus.clear();
        sent();
        return activity;
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Registers a resolver entry for this exact intent, so the package manager reports an app that
     * can handle it and starting it succeeds.
     */
    public static void handler(Activity activity, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "Handler";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** The engine's messages since the last call. */
    public static List<String> sent() {
        List<String> out = new ArrayList<>();
        // Holds the list's lock across the copy and the clear, so no message can be added between
        // them and lost.
        synchronized (UnityPlayer.messages) {
            // Each entry is a three-part array, rendered as object.method(argument), for example
            // Platform.IsOpenGM(0).
            UnityPlayer.messages.forEach(m -> out.add(m[0] + "." + m[1] + "(" + m[2] + ")"));
            UnityPlayer.messages.clear();
        }
        return out;
    }
}
