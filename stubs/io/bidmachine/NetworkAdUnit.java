// Stand-in for io.bidmachine.NetworkAdUnit (BidMachine SDK): type only; no member of it is called.
package io.bidmachine;

public class NetworkAdUnit {
}
