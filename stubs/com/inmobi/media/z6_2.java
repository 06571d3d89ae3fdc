// Stand-in for com.inmobi.media.z6_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class z6_2 {
    public static void a(z6_2 a) {
        stubs.Calls.record("com.inmobi.media.z6_2.a", a);
    }
}
