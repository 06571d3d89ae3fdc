/*
 * Base adapter whose event, user property and ad revenue hooks do nothing; EventTracker reads
 * enabled to choose between dispatching and queuing.
 */
package app.analytics;

import com.nf.ad.data.AdRevenueData;
import com.nf.adapter.BaseAdapter;
import com.nf.util.NFBundle;

public class AnalyticsAdapter extends BaseAdapter
{
	public boolean enabled;

	public void logEvent(String prefix) {}

	public void logEventWithBundle(String prefix, NFBundle bundle) {}

	public void setUserProperty(String key, String value) {}

	public void onAdRevenue(AdRevenueData revenueData) {}
}
