/*
 * Boots the app under Robolectric for the ad tests and reads back what reached the game. start
 * puts remote-config ad entries in place before the activity is built, sets the activity up, calls
 * InitSdk, then advances the main looper five seconds so queued init and load work runs. idle
 * moves the looper on later, unity filters the UnityPlayer message log by method, and status
 * builds the OnAdStatus JSON to compare against.
 */
package com.nf.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c9.FirebaseConfig;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test support: starts the app with ad configs from remote config, then the engine's InitSdk. */
public final class AdApp {
    public static ActivityController<AppActivity> start(String... adJson) {
        for (int i = 0; i < adJson.length; i++) {
            // Keys follow argument position, so two configs become ad0_ad_json and ad1_ad_json.
            FirebaseConfig.serverValues.put("ad" + i + "_ad_json", adJson[i]);
        }
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        JniService.InitSdk(0);
        idle(5);
        return app;
    }

    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What the game got under one method name, in order. */
    public static List<String> unity(String method) {
        List<String> found = new ArrayList<>();
        // Reads a copy so messages added meanwhile can't break the loop; index 1 of each entry is
        // the method name and index 2 the payload.
        for (String[] m : new ArrayList<>(UnityPlayer.messages)) {
            if (m[1].equals(method)) {
                found.add(m[2]);
            }
        }
        return found;
    }

    /** The game's ad status message for a finished show attempt (not ready, 2, has no network). */
    public static String status(int event, String place, int type) {
        // Only event 2 gets an empty Network: status(2, "none", 4) gives
        // {"PlaceId":"none","Type":4,"Network":"","Event":2}.
        return "{\"PlaceId\":\"" + place + "\",\"Type\":" + type + ",\"Network\":\"" + (event == 2 ? "" : "AppLovin")
                + "\",\"Event\":" + event + "}";
    }
}
