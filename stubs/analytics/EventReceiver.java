// Stand-in for analytics.EventReceiver (an ad SDK's analytics event receiver): interface; only the called member.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle bundle);
}
