package com.nf.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.locator.ServiceLocator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startsWithItsServicesWired() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // DefaultApplication loaded the config asset and grouped its remote configs.
        assertTrue(ServiceLocator.getConfigParams().loaded);
        assertEquals("60", ServiceLocator.getConfigParams().getParam("lib_firebase_timeout"));
        assertNotNull(ServiceLocator.getAdSceneManager().getConfigs("Retention"));
        // MainActivity wired the activity into the controller and the registry.
        assertSame(activity, ServiceLocator.getSplashController().activity);
        assertSame(activity, ServiceLocator.getAdapterRegistry().currentActivity);
        // The delayed registration messages put Play Core under its key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotNull(ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_play_core_lib"));
    }
}
