/*
 * Checks customMethodByString, the form that returns a string. Some names are answered from device
 * state: permission, version, device level and policy pages. Others ask a bus channel, and the
 * answer is the subscriber's return value, or "" when nobody answers. BridgeProbe's on returns
 * "answer:" plus the event type, and the bus-backed expectations are built from that.
 */
package com.nf.jni;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.util.DeviceLevelUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JniServiceQueriesTest {
    private static final String CAMERA = "android.permission.CAMERA";

    /**
     * Shorthand for the two-argument query.
     */
    private static String ask(String name, String arg) throws Exception {
        return JniService.customMethodByString(name, arg);
    }

    @Test
    public void answersTheQueriesByString() throws Exception {
        Activity a = BridgeProbe.start(true, "LocalNotificationByObj", "Custom");
        shadowOf(a.getApplication()).grantPermissions(CAMERA);
        assertTrue(JniService.CheckPermission(CAMERA));
        // The permission is named in the JSON argument, and the answer is the boolean as text.
        assertEquals("true", ask("CheckPermission", "{\"permission\":\"" + CAMERA + "\"}"));
        shadowOf(a.getApplication()).denyPermissions(CAMERA);
        assertFalse(JniService.CheckPermission(CAMERA));
        assertEquals("false", ask("CheckPermission", "{\"permission\":\"" + CAMERA + "\"}"));

        assertEquals(JniService.getAppVersion(), ask("GetAppVersion", ""));
        assertEquals(String.valueOf(DeviceLevelUtils.getLevel(a)), ask("GetDeviceLevel", ""));
        // The page argument matches in either case (Privacy, subscribe). An unknown page gives an
        // empty string.
        assertEquals("https://example.com/privacy", ask("PrivacyPolicy", "Privacy"));
        assertEquals("https://example.com/subscribe", ask("PrivacyPolicy", "subscribe"));
        assertEquals("", ask("PrivacyPolicy", "terms"));
        // (CMPPolicy: consent.ConsentResetTest asks it through the consent flow.)
        // Bus queries give the subscriber's answer, or "" when none answers (no ExitGame one here).
        assertEquals("answer:CheckRomHadAutoStart", ask("CheckRomHadAutoStart", "{}"));
        assertEquals("", ask("ExitGame", "now"));
        assertEquals("", ask("GetShareFilePath", ""));
        // Other names go to the delegate, which asks the bus; so does the 3-argument form.
        assertEquals("answer:Ask", ask("Custom", "Ask"));
        assertEquals("answer:Ask3", JniService.customMethodByString("Custom", "Ask3", "data"));
        // Only the three answered queries left entries. The CheckRomHadAutoStart query went out on
        // LocalNotificationByObj with its argument.
        assertEquals(List.of("LocalNotificationByObj/CheckRomHadAutoStart/{}", "Custom/Ask", "Custom/Ask3/data"), BridgeProbe.bus);
    }
}
