package com.nf.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.locator.ServiceLocator;
import app.util.Logger;
import com.nf.adapter.AdapterRegistry;
import com.nf.jni.JniService;
import com.nf.jni.SdkDelegateHolder;
import com.singular.sdk.Singular;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class AppActivitySetupTest {
    @Test
    public void theEnginesFirstCallsStartTheSdks() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // LoggingActivity handed the activity to the bridge, whose delegate is the service JniService.
        assertSame(activity, SdkDelegateHolder.mActivity);
        assertTrue(SdkDelegateHolder.getDelegate() instanceof com.nf.service.JniService);
        Logger.debugEnabled = true;
        AdapterRegistry registry = ServiceLocator.getAdapterRegistry();

        // The game starts the SDKs: IsOpenGM first, then onSetup asks for consent.
        JniService.InitSdk(0);
        assertEquals(List.of("Platform IsOpenGM 0"), messages());
        assertNotNull(registry.getBaseAdapter("nf_google_cmp_lib"));
        assertNull(registry.getBaseAdapter("nf_firebase_lib"));
        idle(1);
        // Consent answered (ads may be requested: code 3), so Firebase, the ads and Singular started.
        for (String key : new String[] {"nf_firebase_lib", "nf_ad_lib", "nf_singular_lib"}) {
            assertNotNull(key, registry.getBaseAdapter(key));
        }
        assertFalse(initChecked());
        idle(1);
        assertTrue(initChecked());

        // A second call finds consent settled (code 0): nothing starts again. The GM property
        // naming the package turns IsOpenGM on.
        ShadowSystemProperties.override("debug.to.open.gm", "com.unity3d.player");
        int inits = Singular.calls.size();
        JniService.InitSdk(0);
        idle(2);
        assertTrue(messages().contains("Platform IsOpenGM 1"));
        assertEquals(inits, Singular.calls.size());

        // hideLogo runs its UI step.
        com.nf.service.JniService.hideLogo();
        idle(1);
    }

    private static boolean initChecked() {
        return ShadowLog.getLogsForTag("nf_common_lib").stream().anyMatch(l -> l.msg.startsWith("doDelayCheckInitFinish"));
    }

    private static List<String> messages() {
        List<String> out = new ArrayList<>();
        for (String[] m : new ArrayList<>(UnityPlayer.messages)) {
            out.add(m[0] + " " + m[1] + " " + m[2]);
        }
        return out;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
