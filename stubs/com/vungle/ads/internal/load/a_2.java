// Stand-in for com.vungle.ads.internal.load.a_2 (Vungle / Liftoff SDK): type only; no member of it is called.
package com.vungle.ads.internal.load;

public class a_2 {
}
