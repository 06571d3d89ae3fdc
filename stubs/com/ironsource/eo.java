// Stand-in for com.ironsource.eo (ironSource SDK): type only; no member of it is called.
package com.ironsource;

public class eo {
}
