// Stand-in for com.inmobi.media.c1_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class c1_2 {
    public static void c(String a) {
        stubs.Calls.record("com.inmobi.media.c1_2.c", a);
    }
}
