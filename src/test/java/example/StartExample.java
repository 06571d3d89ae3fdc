/*
 * A printed walk-through, not an assertion test. The activity starts and four seconds pass, then
 * the game's first bridge calls InitGame and InitSdk run, and after three more seconds a few
 * queries and an analytics event go through JniService. It prints the answers, every message sent
 * to the game through UnityPlayer.messages as object.method(argument), and the adapter registry's
 * keys.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.locator.ServiceLocator;
import com.nf.jni.JniService;
import com.nf.normal.AppActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does and plays the engine's part: the game's first calls into the
 * bridge, then what came back to the game and which adapters the app registered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Four seconds let the start-up work posted to the main looper run before the game's
        // calls.
        idle(4);
        // The game's scripts start the SDKs, then ask and report through the bridge.
        JniService.InitGame();
        JniService.InitSdk(0);
        idle(3);
        System.out.println("getAppVersion -> " + JniService.getAppVersion());
        System.out.println("customMethodByString(GetAppVersion) -> " + JniService.customMethodByString("GetAppVersion", ""));
        System.out.println("customMethodByString(PrivacyPolicy, privacy) -> " + JniService.customMethodByString("PrivacyPolicy", "privacy"));
        JniService.onEventCount("level_end", "{\"level\":\"1\"}");
        idle(2);
        System.out.println("Messages to the game (UnitySendMessage):");
        for (String[] m : UnityPlayer.messages) {
            System.out.println("  " + m[0] + "." + m[1] + "(" + m[2] + ")");
        }
        System.out.println("Registered adapters: " + ServiceLocator.getAdapterRegistry().adapterMap.keySet());
    }

    /**
     * Advances the main looper's clock, so delayed posts that fall due within that many seconds
     * run.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
