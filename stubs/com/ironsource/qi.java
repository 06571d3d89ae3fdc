// Stand-in for com.ironsource.qi (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class qi {
    public static void f(IronSourceError a, qi b) {
        stubs.Calls.record("com.ironsource.qi.f", a, b);
    }
}
