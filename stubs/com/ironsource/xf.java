// Stand-in for com.ironsource.xf (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class xf {
    public static void b(xf a, IronSourceError b) {
        stubs.Calls.record("com.ironsource.xf.b", a, b);
    }
}
