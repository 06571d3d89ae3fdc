// Stand-in for io.bidmachine.media3.common.Player (BidMachine SDK's media3 copy): outer of the Listener type.
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
    }
}
