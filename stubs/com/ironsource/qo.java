// Stand-in for com.ironsource.qo (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class qo {
    public static void b(io_2 a, IronSourceError b) {
        stubs.Calls.record("com.ironsource.qo.b", a, b);
    }
}
