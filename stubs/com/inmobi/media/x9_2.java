// Stand-in for com.inmobi.media.x9_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class x9_2 {
    public static void a(n9_2 a, o9_2 b) {
        stubs.Calls.record("com.inmobi.media.x9_2.a", a, b);
    }
}
