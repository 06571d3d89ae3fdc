// Stand-in for com.ironsource.qo$a (ironSource SDK): records each reached member in stubs.Calls and does nothing more.
package com.ironsource;

public class qo$a {
    public static void b(co a, io_2 b) {
        stubs.Calls.record("com.ironsource.qo$a.b", a, b);
    }
}
