// Stand-in for com.inmobi.media.l5_2 (InMobi SDK): type only; no member of it is called.
package com.inmobi.media;

public class l5_2 {
}
