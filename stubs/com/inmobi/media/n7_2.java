// Stand-in for com.inmobi.media.n7_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import android.content.Context;

public class n7_2 {
    public static void a(n7_2 a, Context b) {
        stubs.Calls.record("com.inmobi.media.n7_2.a", a, b);
    }
}
