// Stand-in for io.bidmachine.media3.exoplayer.DecoderCounters (BidMachine SDK): type only; no member of it is called.
package io.bidmachine.media3.exoplayer;

public class DecoderCounters {
}
