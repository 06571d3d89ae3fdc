// Stand-in for com.ironsource.co (ironSource SDK): type only; no member of it is called.
package com.ironsource;

public class co {
}
