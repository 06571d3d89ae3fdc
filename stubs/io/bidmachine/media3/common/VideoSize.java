// Stand-in for io.bidmachine.media3.common.VideoSize (BidMachine SDK's media3 copy): type only; no member of it is called.
package io.bidmachine.media3.common;

public class VideoSize {
}
