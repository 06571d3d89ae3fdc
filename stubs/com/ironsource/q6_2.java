// Stand-in for com.ironsource.q6_2 (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class q6_2 {
    public static void c(q6_2 a, IronSourceError b) {
        stubs.Calls.record("com.ironsource.q6_2.c", a, b);
    }
}
