// Stand-in for com.inmobi.media.o9_2 (InMobi SDK): type only; no member of it is called.
package com.inmobi.media;

public class o9_2 {
}
