// Stand-in for io.bidmachine.BidToken (BidMachine SDK): type only; no member of it is called.
package io.bidmachine;

public class BidToken {
}
