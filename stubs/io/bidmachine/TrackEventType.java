// Stand-in for io.bidmachine.TrackEventType (BidMachine SDK): type only; no member of it is called.
package io.bidmachine;

public class TrackEventType {
}
