// Stand-in for io.bidmachine.analytics.tracker.network.e_2 (BidMachine SDK): type only; no member of it is called.
package io.bidmachine.analytics.tracker.network;

public class e_2 {
}
