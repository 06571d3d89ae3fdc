// Stand-in for com.inmobi.media.a9_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import android.view.View;

public class a9_2 {
    public static void a(a9_2 a, o8_2 b, View c) {
        stubs.Calls.record("com.inmobi.media.a9_2.a", a, b, c);
    }

    public static void b(java.lang.ref.WeakReference a) {
        stubs.Calls.record("com.inmobi.media.a9_2.b", a);
    }
}
