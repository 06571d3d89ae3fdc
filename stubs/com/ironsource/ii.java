// Stand-in for com.ironsource.ii (ironSource SDK): type only; no member of it is called.
package com.ironsource;

public class ii {
}
