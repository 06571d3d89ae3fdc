/*
 * Follows the engine's first InitSdk call through start-up. Building the activity registers the
 * activity and the service delegate with SdkDelegateHolder. InitSdk installs the consent adapter
 * at once; only after the main looper runs do the other adapters appear and Singular's config get
 * its handlers. The doDelayCheckInitFinish check logs a second later, and a repeated InitSdk
 * starts nothing again. Each idle call advances virtual time, so the assertions depend on these
 * step sizes.
 */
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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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

        // The game starts the SDKs: onSetup asks for consent.
        JniService.InitSdk(0);
        assertNotNull(registry.getBaseAdapter("nf_google_cmp_lib"));
        // Before any looper time passes, Firebase is not registered yet: consent comes first.
        assertNull(registry.getBaseAdapter("nf_firebase_lib"));
        idle(1);
        // Consent answered (ads may be requested: code 3), so Firebase, the ads and Singular started.
        for (String key : new String[] {"nf_firebase_lib", "nf_ad_lib", "nf_singular_lib"}) {
            assertNotNull(key, registry.getBaseAdapter(key));
        }
        // Singular's init configured its attribution and link handlers.
        assertNotNull(Singular.lastConfig.deviceAttributionHandler);
        assertNotNull(Singular.lastConfig.linkHandler);
        // The check is false one second in and true after the next second, so it runs on a delay
        // after the adapters start.
        assertFalse(initChecked());
        idle(1);
        assertTrue(initChecked());

        // A second call finds consent settled (code 0): nothing starts again.
        int inits = Singular.calls.size();
        JniService.InitSdk(0);
        idle(2);
        assertEquals(inits, Singular.calls.size());
    }

    /**
     * ShadowLog keeps every entry for the whole test, so once this is true it stays true.
     */
    private static boolean initChecked() {
        return ShadowLog.getLogsForTag("nf_common_lib").stream().anyMatch(l -> l.msg.startsWith("doDelayCheckInitFinish"));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
