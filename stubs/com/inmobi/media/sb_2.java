// Stand-in for com.inmobi.media.sb_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class sb_2 {
    public static void d() {
        stubs.Calls.record("com.inmobi.media.sb_2.d");
    }
}
