// Stand-in for io.bidmachine.media3.common.util.ListenerSet (BidMachine SDK's media3 copy): outer of the Event interface.
package io.bidmachine.media3.common.util;

public class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
