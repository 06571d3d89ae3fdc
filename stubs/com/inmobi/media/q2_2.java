// Stand-in for com.inmobi.media.q2_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import android.view.ViewGroup;

public class q2_2 {
    public static void a(q2_2 a, ViewGroup b) {
        stubs.Calls.record("com.inmobi.media.q2_2.a", a, b);
    }
}
