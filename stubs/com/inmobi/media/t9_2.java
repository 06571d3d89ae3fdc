// Stand-in for com.inmobi.media.t9_2 (InMobi SDK): type only; no member of it is called.
package com.inmobi.media;

public class t9_2 {
}
