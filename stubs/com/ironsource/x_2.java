// Stand-in for com.ironsource.x_2 (ironSource SDK internals): type only; no member of it is called.
package com.ironsource;

public class x_2 {
}
