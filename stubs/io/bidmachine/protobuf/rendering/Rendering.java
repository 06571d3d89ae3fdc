// Stand-in for io.bidmachine.protobuf.rendering.Rendering (BidMachine SDK's protobuf model): the nested types used as casts only.
package io.bidmachine.protobuf.rendering;

public class Rendering {
    public static class CacheType {
    }

    public static class Phase {
        public static class Event {
            public static class EventName {
            }
        }
    }
}
