// Stand-in for com.inmobi.media.ub_2$j (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public class ub_2$j {
    public static void a(GeolocationPermissions.Callback a, String b, DialogInterface c, int d) {
        stubs.Calls.record("com.inmobi.media.ub_2$j.a", a, b, c, d);
    }

    public static void b(GeolocationPermissions.Callback a, String b, DialogInterface c, int d) {
        stubs.Calls.record("com.inmobi.media.ub_2$j.b", a, b, c, d);
    }

    public static void b(JsResult a, DialogInterface b, int c) {
        stubs.Calls.record("com.inmobi.media.ub_2$j.b", a, b, c);
    }
}
