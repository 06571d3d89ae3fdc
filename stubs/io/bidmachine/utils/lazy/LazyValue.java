// Stand-in for io.bidmachine.utils.lazy.LazyValue (BidMachine SDK): interface; only the called member.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
