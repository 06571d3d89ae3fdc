/*
 * Checks the bridge's identity answers and delegate calls on a started app. Package metadata set
 * before start supplies the channel and the version. InitSdk reports the GM flag to the engine,
 * and showAd and toPay go through the delegate. The xlarge qualifier makes the device count as a
 * pad. Each BridgeProbe.sent read also clears the list, so get(0) is the first message since the
 * previous read.
 */
package com.nf.jni;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.locator.ServiceLocator;
import app.util.Logger;
import com.nf.ad.AdInterface;
import com.nf.ad.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class JniServiceIdentityTest {
    @Test
    public void startsAndAnswersWhoItIs() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The mutable package info is edited before the app starts, so the later getAppVersion and
        // getChannel answers come from these values.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg);
        info.versionName = "2.5.1";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("channel", "TestStore");
        // Passing false leaves InitSdk for the test to call itself.
        Activity activity = BridgeProbe.start(false);
        JniService.InitGame();
        assertTrue(JniService.InitGameFished);
        // Through the delegate to initSdk: the GM flag, then onSetup (the consent manager first).
        JniService.InitSdk(0);
        BridgeProbe.idle(4);
        assertEquals("Platform.IsOpenGM(0)", BridgeProbe.sent().get(0));
        assertNotNull(ServiceLocator.getAdapterRegistry().getBaseAdapter("nf_google_cmp_lib"));
        // Setting this property to the app's own package name turns the reported flag from 0 to 1
        // on the next InitSdk.
        ShadowSystemProperties.override("debug.to.open.gm", pkg);
        JniService.InitSdk(0);
        // No idle is needed here, so the flag message is sent before InitSdk returns.
        assertEquals("Platform.IsOpenGM(1)", BridgeProbe.sent().get(0));

        JniService.UnitySendMessage("Game", "OnHello", "hi");
        assertTrue(BridgeProbe.sent().contains("Game.OnHello(hi)"));
        assertEquals("TestStore", JniService.getChannel());
        // The jni bridge and the service delegate give the same channel.
        assertEquals("TestStore", com.nf.service.JniService.getChannel());
        assertEquals("2.5.1", JniService.getAppVersion());
        assertTrue(JniService.IsPad());
        assertFalse(JniService.isIphoneX() || com.nf.service.JniService.isIphoneX());
        // IsDebug follows Logger.debugEnabled.
        Logger.debugEnabled = true;
        assertTrue(JniService.IsDebug());

        // init opted the delegate in to showAd: its showAD reaches the ad manager.
        List<String> shown = new ArrayList<>();
        // The ad map is keyed by the type as a string. The anonymous AdInterface records place ids
        // instead of showing anything.
        AdManager.getInstance().mAdMap.put("77", new AdInterface(activity, null, 77) {
            @Override
            public void showAd(String placeId) {
                shown.add(placeId);
            }
        });
        JniService.showAd(77, "p1");
        // The four-argument overload reaches the same showAd with only its place id.
        JniService.showAd(77, "p2", 1, 2);
        assertEquals(List.of("p1", "p2"), shown);
        // Pay: the game is told at once that the item is not paid.
        JniService.toPay(3, 2);
        String pay = BridgeProbe.sent().get(0);
        assertTrue(pay, pay.startsWith("Platform.PaymentReturnData(") && pay.contains("{\"mPayId\":3,") && pay.contains("\"mStatus\":0,"));
    }
}
