// Stand-in for com.ironsource.y (ironSource SDK internals): type only; no member of it is called.
package com.ironsource;

public class y {
}
