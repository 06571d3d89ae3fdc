// Stand-in for com.inmobi.media.m1_2 (InMobi SDK): type only; no member of it is called.
package com.inmobi.media;

public class m1_2 {
}
