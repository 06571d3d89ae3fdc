/*
 * Exercises the service-side JniService, the delegate behind the jni bridge, on a started app
 * without InitSdk. It covers settings jumps, identity answers, clipboard, permission requests,
 * vibration and the Platform messages sent back to the engine. Each getNextStartedActivity
 * consumes the intent it checks, so starts are read one at a time in order. BridgeProbe.sent is
 * cleared just before the results section, so the final list holds only that section's messages,
 * in call order.
 */
package com.nf.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import app.locator.ServiceLocator;
import app.util.Logger;
import com.nf.ad.AdInfo;
import com.nf.jni.BridgeProbe;
import com.nf.normal.AppActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class JniServiceBridgeTest {
    @Test
    public void serviceCallsAndMessagesToTheGame() {
        AppActivity a = BridgeProbe.start(false, "GPGames_customMethod");
        ShadowActivity shadow = shadowOf(a);
        ShadowApplication app = shadowOf(a.getApplication());
        JniService.JumpAppSetting("");
        // The intent's data carries the app's package name as its scheme-specific part.
        Intent details = shadow.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals(a.getPackageName(), details.getData().getSchemeSpecificPart());
        // The general settings start only when some app handles them.
        JniService.JumpCommonSetting("");
        // Null: with no resolver entry for the generic settings action, nothing is started.
        assertNull(shadow.getNextStartedActivity());
        BridgeProbe.handler(a, new Intent("android.settings.SETTINGS"));
        JniService.JumpCommonSetting("");
        assertEquals("android.settings.SETTINGS", shadow.getNextStartedActivity().getAction());
        assertEquals("", JniService.GetDeviceIdAS());
        assertTrue(JniService.isVisitor());
        // It returns true after starting a view whose URL ends with the encoded "&k=" followed by
        // the key.
        assertTrue(JniService.joinQQGroup("k1"));
        assertTrue(shadow.getNextStartedActivity().getDataString().endsWith("%26k%3Dk1"));

        // The game's customMethod reaches this delegate: clipboard, storage permissions, Login.
        com.nf.jni.JniService.customMethod("CopyTextToClipboard", "copied");
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        com.nf.jni.JniService.customMethod("GetPermission", "");
        assertEquals(99000, shadow.getLastRequestedPermission().requestCode);
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadow.getLastRequestedPermission().requestedPermissions[1]);
        com.nf.jni.JniService.customMethod("Login", "");
        assertEquals(List.of("GPGames_customMethod/Login"), BridgeProbe.bus);

        // Without the permission vibrate asks for it (99001); with it, it vibrates.
        ShadowVibrator vibrator = shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
        // While the permission is denied, vibrate requests it with code 99001 instead of
        // vibrating. Once it is granted, the same call vibrates for the given 120 ms.
        app.denyPermissions("android.permission.VIBRATE");
        JniService.vibrate(120);
        assertEquals(99001, shadow.getLastRequestedPermission().requestCode);
        assertFalse(vibrator.isVibrating());
        app.grantPermissions("android.permission.VIBRATE");
        JniService.vibrate(120);
        assertEquals(120, vibrator.getMilliseconds());
        // Results reach AppSettings (logged in debug) and the game.
        Logger.debugEnabled = true;
        // Discards earlier messages, so the list compared at the end starts here.
        BridgeProbe.sent();
        // A grant result of -1 is logged as denied. The game receives only the request code.
        a.onRequestPermissionsResult(99001, new String[] {"android.permission.VIBRATE"}, new int[] {-1});
        // The request code and the result code reach the game joined by "|", as in
        // OnActivityResult(1001|-1).
        a.onActivityResult(1001, -1, null);
        assertTrue(ShadowLog.getLogsForTag("nf_common_lib").stream()
                .anyMatch(l -> l.msg.equals("onRequestPermissionsResult requestCode:99001 android.permission.VIBRATE denied")));

        JniService.PaymentReturnData("{\"ok\":1}");
        UnitySendMessage.PermissionsFinish("ok");
        UnitySendMessage.LoginData("{\"id\":1}");
        AdInfo info = new AdInfo();
        info.mRevenue = 0.5;
        // The reward info is sent as JSON, with an empty string for the unset platform.
        UnitySendMessage.OnVideoAdReward(info);
        // MainActivity's foreground callback reaches EnterForeground by reflection.
        ServiceLocator.getSplashController().adEventListener.onForeground();
        assertEquals(List.of("Platform.OnRequestPermissionsResult(99001)", "Platform.OnActivityResult(1001|-1)",
                "Platform.PaymentReturnData({\"ok\":1})", "Platform.PermissionsFinish(ok)", "Platform.LoginData({\"id\":1})",
                "Platform.OnVideoAdReward({\"mAdPlatform\":\"\",\"mRevenue\":0.5})", "Platform.EnterForeground()"), BridgeProbe.sent());
        // With nothing to handle it, joinQQGroup answers false.
        app.checkActivities(true);
        assertFalse(JniService.joinQQGroup("k1"));
    }
}
