// Stand-in for com.applovin.exoplayer2.ui.d_2 (AppLovin SDK's exoplayer copy): records each reached member in stubs.Calls and does nothing more.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void u(d_2 a) {
        stubs.Calls.record("com.applovin.exoplayer2.ui.d_2.u", a);
    }
}
