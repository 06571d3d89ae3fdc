// Stand-in for com.ironsource.jc_2 (ironSource SDK internals): interface; only the overload of a that DelegatingCallback implements.
package com.ironsource;

public interface jc_2 {
    void a(fc_2 event);
}
