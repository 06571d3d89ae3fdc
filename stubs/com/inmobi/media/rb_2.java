// Stand-in for com.inmobi.media.rb_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class rb_2 {
    public static void c(rb_2 a) {
        stubs.Calls.record("com.inmobi.media.rb_2.c", a);
    }
}
