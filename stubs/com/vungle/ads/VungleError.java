// Stand-in for com.vungle.ads.VungleError (Vungle / Liftoff SDK): type only; no member of it is called.
package com.vungle.ads;

public class VungleError {
}
