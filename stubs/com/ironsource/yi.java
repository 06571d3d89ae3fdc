// Stand-in for com.ironsource.yi (ironSource SDK): type only; no member of it is called.
package com.ironsource;

public class yi {
}
