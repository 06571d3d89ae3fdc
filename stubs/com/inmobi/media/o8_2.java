// Stand-in for com.inmobi.media.o8_2 (InMobi SDK): type only; no member of it is called.
package com.inmobi.media;

public class o8_2 {
}
