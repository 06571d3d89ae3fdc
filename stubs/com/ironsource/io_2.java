// Stand-in for com.ironsource.io_2 (ironSource SDK): type only; no member of it is called.
package com.ironsource;

public class io_2 {
}
