// Stand-in for com.ironsource.a0_2 (ironSource SDK internals): interface; only the overload of a that DelegatingCallback implements.
package com.ironsource;

public interface a0_2 {
    x_2 a(y input);
}
