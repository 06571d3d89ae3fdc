// Stand-in for io.bidmachine.analytics.entity.Event (BidMachine SDK): type only; no member of it is called.
package io.bidmachine.analytics.entity;

public class Event {
}
