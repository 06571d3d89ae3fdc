/*
 * Timer tick that, unless the tracker is paused, sends at most one queued bundle and reports the
 * time since the previous tick as Online and OnlineOnce counts.
 */
package app.analytics;

import com.nf.util.NFBundle;

import java.util.TimerTask;

public final class FlushTimerTask extends TimerTask
{
	public final EventTracker tracker;
	public FlushTimerTask(EventTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		EventTracker t = tracker;
		if (!t.paused) {
			long now = System.currentTimeMillis();
			// For example, a previous tick at 10,000, now at 15,000 and a pendingTime of 1,000
			// give 4,000 ms.
			long event_time = now - t.lastTickTime - t.pendingTime;

			// send one queued bundle per tick once the adapter is ready
			if (t.isEnabled() && !t.dispatching && t.pendingBundles.size() > 0) {
				t.dispatching = true;
				NFBundle bundle = t.pendingBundles.get(0);
				t.pendingBundles.remove(bundle);
				EventTracker.dispatch(bundle);
				t.dispatching = false;
			}

			tracker.onEventTriggered("Online", event_time, now, 0f);
			tracker.onEventTriggered("OnlineOnce", event_time, now, 0f);
			t.pendingTime = 0;
			t.lastTickTime = now;
		}
	}
}
