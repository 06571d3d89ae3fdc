// Stand-in for com.inmobi.media.k2_2 (InMobi SDK): type only; no member of it is called.
package com.inmobi.media;

public class k2_2 {
}
