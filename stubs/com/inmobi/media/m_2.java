// Stand-in for com.inmobi.media.m_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

public class m_2 {
    public static void b(int a, m1_2 b) {
        stubs.Calls.record("com.inmobi.media.m_2.b", a, b);
    }
}
