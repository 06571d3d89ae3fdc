/*
 * Static lookups that fetch values through the adapter registered as nf_firebase_lib, caching it
 * in the registry's sdkHelper field and returning 0 when it is absent. The instance methods are
 * defaults that return empty or zero values or do nothing.
 */
package app.analytics;

import com.nf.ad.AdInfo;
import com.nf.adapter.AdapterRegistry;
import app.locator.ServiceLocator;

public class FirebaseAdapter extends AnalyticsAdapter
{
	public static double getFirebaseDouble(String key) {
		AdapterRegistry registry = ServiceLocator.getAdapterRegistry();
		// A failed lookup is retried on the next call, since only a found helper stays cached.
		if (registry.sdkHelper == null) {
			registry.sdkHelper = registry.getHelper("nf_firebase_lib");
		}
		FirebaseAdapter adapter = registry.sdkHelper;
		return adapter != null ? adapter.getDouble(key) : 0.;
	}

	public static long getFirebaseLong() {
		AdapterRegistry registry = ServiceLocator.getAdapterRegistry();
		if (registry.sdkHelper == null) {
			registry.sdkHelper = registry.getHelper("nf_firebase_lib");
		}
		FirebaseAdapter adapter = registry.sdkHelper;
		return adapter != null ? adapter.getLong() : 0;
	}

	public String getString ()  { return "";}
	public long	   getLong   ()  { return 0;}
	public double  getDouble (String key)  { return 0;}
	public void	   flush     ()  {}
	public void	   reset     ()  {}
	public void    onAdInfo(AdInfo adInfo) {}
	public void    logCmpPopEvents() {}
	public void    logConsentUpdates() {}
}
