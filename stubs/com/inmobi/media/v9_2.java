// Stand-in for com.inmobi.media.v9_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import android.media.MediaPlayer;
import android.view.View;

public class v9_2 extends View {
    public v9_2(android.content.Context context) {
        super(context);
    }

    public static void c(v9_2 a, MediaPlayer b, int c, int d) {
        stubs.Calls.record("com.inmobi.media.v9_2.c", a, b, c, d);
    }

    public static void a(v9_2 a) {
        stubs.Calls.record("com.inmobi.media.v9_2.a", a);
    }
}
