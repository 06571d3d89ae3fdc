// Stand-in for com.vungle.ads.internal.presenter.f (Vungle SDK): records each reached member in stubs.Calls and does nothing more.
package com.vungle.ads.internal.presenter;

public class f {
    public static void f(f a) {
        stubs.Calls.record("com.vungle.ads.internal.presenter.f.f", a);
    }
}
