// Stand-in for com.inmobi.media.y7_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import android.media.MediaPlayer;
import android.view.View;

public class y7_2 extends View {
    public y7_2(android.content.Context context) {
        super(context);
    }

    public static void a(y7_2 a, MediaPlayer b, int c, int d) {
        stubs.Calls.record("com.inmobi.media.y7_2.a", a, b, c, d);
    }
}
