// Stand-in for com.inmobi.media.n9_2 (InMobi SDK): type only; no member of it is called.
package com.inmobi.media;

public class n9_2 {
}
