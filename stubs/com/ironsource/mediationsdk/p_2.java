// Stand-in for com.ironsource.mediationsdk.p_2 (ironSource SDK internals): outer of the listener interface c_2.
package com.ironsource.mediationsdk;

public class p_2 {
    public interface c_2 {
        void a(String message);
    }
}
