// Stand-in for com.ironsource.fc_2 (ironSource SDK internals): type only; no member of it is called.
package com.ironsource;

public class fc_2 {
}
