// Stand-in for analyticsbridge.EventRelay (an ad SDK's analytics relay): holds the receiver that events are handed to; a test or run may set it.
package analyticsbridge;

import analytics.EventReceiver;

public class EventRelay {
    public EventReceiver receiver;
}
