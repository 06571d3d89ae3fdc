// Stand-in for com.inmobi.media.w3_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public class w3_2 {
    public static void a(WindowInsets a, Context b) {
        stubs.Calls.record("com.inmobi.media.w3_2.a", a, b);
    }
}
