// Stand-in for com.inmobi.media.mf (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class mf {
    public static void b() {
        stubs.Calls.record("com.inmobi.media.mf.b");
    }
}
