// Stand-in for com.inmobi.media.x6_2 (InMobi SDK): records each reached member in stubs.Calls and does nothing more.
package com.inmobi.media;

import java.util.Map;

public class x6_2 {
    public static void a(Map<?, ?> a, String b) {
        stubs.Calls.record("com.inmobi.media.x6_2.a", a, b);
    }
}
