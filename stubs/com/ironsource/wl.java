// Stand-in for com.ironsource.wl (ironSource SDK): type only; no member of it is called.
package com.ironsource;

public class wl {
}
