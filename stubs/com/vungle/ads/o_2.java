// Stand-in for com.vungle.ads.o_2 (Vungle / Liftoff SDK): type only; no member of it is called.
package com.vungle.ads;

public class o_2 {
}
