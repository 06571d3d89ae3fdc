/*
 * Turns analytics triggers into threshold events for adapter tags 1 and 2. onEventTriggered picks
 * the active configs for an event key and hands them to reportCountEvents. reportCountEvents keeps
 * running counts and a next-target index in the AdSceneManager counters map, which is backed by
 * PrefsStore. reportValueEvents separately sums amounts per target in float preferences. When a
 * target is crossed, a pooled NFBundle is built and either dispatched at once or, while isEnabled
 * is false, queued in pendingBundles for FlushTimerTask to send one per tick. dispatch recycles
 * every bundle, so a bundle must not be used after it is passed on.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.util.Log;

import com.nf.model.AnalyticsConfig;
import com.nf.util.NFBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.jeval.Evaluator;
import app.locator.ServiceLocator;
import pool.ObjectPool;
import app.util.PrefsStore;
import app.util.Logger;
import net.sourceforge.jeval.EvaluationException;

public final class EventTracker
{
	/**
	 * Holds only a positive result of isEnabled; once it becomes true it is never recomputed.
	 */
	public boolean enabledCache = false;
	/**
	 * Bundles built before the adapter was enabled; FlushTimerTask removes them from the front and
	 * dispatches them, one per tick.
	 */
	public final ArrayList<NFBundle> pendingBundles = new ArrayList<>();

	public long lastCount = 0;
	public long lastSeenTime;
	/**
	 * Time of the previous FlushTimerTask tick; the next tick reports the gap since then as Online
	 * time.
	 */
	public long lastTickTime;
	public long accumulatedTime;
	/**
	 * Subtracted from the next tick's elapsed time, then reset to zero by that tick.
	 */
	public long pendingTime;

	/**
	 * While true, FlushTimerTask ticks do nothing and lastTickTime is not advanced.
	 */
	public boolean paused = false;
	public boolean ready = false;
	/**
	 * Set around the single dispatch in FlushTimerTask so that a tick does not start a second send
	 * while one is running.
	 */
	public boolean dispatching = false;
	public long runningDays;
	public boolean started = false;
	public long pauseTime;
	private static final String source = "nf_common_lib";
	private static final String bi_source = "nf_common_lib_bi";
	private static final String firebaseTag = "BI Firebase ";
	private static final String singularTag = "BI Singular ";

	/**
	 * Index 1 goes to the main and hippo analytics adapters, and index 2 goes to the singular
	 * adapter by prefix only. Any other index reaches no adapter; every bundle goes back to the pool.
	 */
	public static void dispatch(NFBundle bundle)
	{
		switch (bundle.index)
		{
			case 1:
				if (ServiceLocator.getAnalyticsAdapter() != null) {
					ServiceLocator.getAnalyticsAdapter().logEventWithBundle(bundle.prefix, bundle);
				}
				if (ServiceLocator.analyticsAdapter == null) {
					ServiceLocator.analyticsAdapter = ServiceLocator.getAdapterRegistry().findService("nf_hippo_analytics_lib");
				}
				if (ServiceLocator.analyticsAdapter != null) {
					if (ServiceLocator.analyticsAdapter == null) {
						ServiceLocator.analyticsAdapter = ServiceLocator.getAdapterRegistry().findService("nf_hippo_analytics_lib");
					}
					ServiceLocator.analyticsAdapter.logEventWithBundle(bundle.prefix, bundle);
				}
				break;
			case 2:
				final AnalyticsAdapter singularAdapter = ServiceLocator.getAdapterRegistry().findService("nf_singular_lib");
				if (singularAdapter != null) {
					singularAdapter.logEvent(bundle.prefix);
				}
				break;
		}

		// The prefix is cleared before recycling so the pooled object does not keep this event
		// name.
		bundle.prefix = "";
		ObjectPool.recycle(bundle);
	}

	public final void reportValueEvents(AnalyticsConfig config, int adapterTag, double value) {
		List<Double> list = null;
		// A tag other than 1 or 2 leaves list null, so nothing is reported.
		String suffix = "";
		if (adapterTag == 1) {
			list = config.GetFirebaseList();
			suffix = "FF";
		} else if (adapterTag == 2) {
			list = config.GetSingularList();
			suffix = "SS";
		}
		if (list != null) {
			for (int i = 0; i < list.size(); ++i) {
				double target = list.get(i);
				// The decimal point is dropped from the target to form the name: EventName Revenue
				// with target 0.5 gives prefix Revenue_05 and, for tag 1, the key FFRevenue_05.
				String targetStr = String.valueOf(target).replace(".", "");
				String prefix = config.EventName + "_" + targetStr;
				// Each target has its own accumulator, so one value is added to all of them; only
				// the tag 1 prefix Total_Ads_Revenue_001 uses the fixed key instead.
				String key = prefix.equals("Total_Ads_Revenue_001") && adapterTag == 1 ? "TaichiTroasCache" : suffix + prefix;
				double old_value = 0f;
				SharedPreferences prefs = PrefsStore.getPreferences();
				if (prefs != null)
				{
					old_value = prefs.getFloat(key, 0f);
				}
				// The running total is stored as a float in preferences, so it carries float
				// rounding.
				float new_value = (float)(old_value + value);
				// The check uses the total with this value added. For example, with target 0.01,
				// stored 0.008 and value 0.003, it sends 0.011 and resets the store to 0.
				if (new_value > target) {
					NFBundle bundle = NFBundle.obtain();
					bundle.bundle.putString("currency", "USD");
					bundle.bundle.putDouble("value", new_value);
					bundle.prefix = prefix;
					bundle.index = adapterTag;

					if (isEnabled()) {
						dispatch(bundle);
					} else {
						pendingBundles.add(bundle);
					}

					// Reset after sending so that the next reports build a fresh total toward the
					// same target.
					PrefsStore.putFloat(key, 0f);
				} else {
					PrefsStore.putFloat(key, new_value);
				}
			}
		}
	}

	/**
	 * Runs once per adapter tag. Non-Retention counts are added to a stored total, the stored
	 * index selects the next list target, and a crossed target emits one bundle and advances the
	 * index.
	 */
	public final void reportCountEvents(AnalyticsConfig config, long count, int adapterTag, double ecpm) {
		// evaluate the condition script with the current ecpm
		if (config.ConditionType == 50401) {
			boolean judge = false;
			String script = config.Evaluator;
			try {
				// The evaluator is shared, so its functions and variables are cleared before each
				// use.
				Evaluator eval = EvaluatorHolder.evaluator;
				eval.clearFunctions();
				eval.clearVariables();
				String value = Double.toString(ecpm);
				eval.putVariable("ecpm", value);
				// The script sees ecpm as a string variable. Only a numeric result of exactly 1
				// lets the report go on; a non-numeric result or an evaluation error stops it.
				String result = eval.evaluate(script, true, true);
				judge = false;
				try
				{
					double n = new Double(result);
					judge = (n == 1);
				} catch (NumberFormatException notNum) {
				}
				Logger.debug(source, "NFEvaluator ", script, " ", "ecpm", "=", value, " getBooleanResult=", Logger.fromBoolean(judge));
			} catch (EvaluationException eex) {
				Log.e(source, "NFEvaluator Error=" + eex.getMessage());
			}
			if (!judge) {
				return;
			}
		}

		String keyTimes = config.EventKey;
		if (adapterTag == 2) {
			keyTimes = config.EventSingularKey;
		}

		long eventTimes = 0;
		// Counters are cached in memory and loaded from PrefsStore on the first use of a key, so
		// later reads skip preferences.
		HashMap<String, Long> counters = ServiceLocator.getAdSceneManager().counters;
		if (counters.containsKey(keyTimes)) {
			eventTimes = counters.get(keyTimes);
		} else {
			eventTimes = PrefsStore.getLong(keyTimes);
			counters.put(keyTimes, eventTimes);
		}

		// accumulate the stored count, except for retention days
		if (!config.EventName.equals("Retention")) {
			// For example, a stored 3 plus an incoming 1 stores and compares 4; Retention compares
			// its day number as given.
			count += eventTimes;
			ServiceLocator.getAdSceneManager().counters.put(keyTimes, count);
			PrefsStore.putLong(count, keyTimes);
		}
		//keyIndex
		String keyIndex = config.EventKeyIdx;
		if (adapterTag == 2) {
			keyIndex = config.EventSingularKeyIdx;
		}
		Long storedIndex;
		counters = ServiceLocator.getAdSceneManager().counters;
		if (counters.containsKey(keyIndex)) {
			storedIndex = counters.get(keyIndex);
		} else {
			storedIndex = PrefsStore.getLong(keyIndex);
			counters.put(keyIndex, storedIndex);
		}
		// Position in the target list of the next target to fire.
		int index = storedIndex.intValue();

		//events dispatch
		boolean flag = false;
		double targetValue = 0f;
		double targetValue2 = 0f;
		String timeKey = "n";
		List<Double> list = null;
		String adapterTag_str = firebaseTag;
		if (adapterTag == 1) {
			list = config.GetFirebaseList();
			adapterTag_str = firebaseTag;
		} else if (adapterTag == 2) {
			list = config.GetSingularList();
			adapterTag_str = singularTag;
		}
		if (list != null) {
			if (config.EventName.equals("Retention")) {
				// Retention ignores the index and fires when any list entry equals the day count;
				// with no match, flag stays false.
				for (int i = 0; i < list.size(); ++i) {
					targetValue2 = list.get(i);
					if (targetValue2 == count) {
						Logger.debug(bi_source, adapterTag_str, "Day", Logger.fromLong(count));
						flag = true;
						break;
					}
				}
				timeKey = "d";
				targetValue = targetValue2;
			}
			else if (index < list.size()) {
				targetValue2 = list.get(index);
				if (config.EventName.equals("AdsTime")) {
					// Targets are in seconds and counts in milliseconds: target 30 becomes 30000,
					// so a count of 30001 fires with event key EventKey followed by 30s.
					targetValue = targetValue2 * 1000.0;
					flag = count > targetValue;
					timeKey = "s";
				} else if (config.EventName.equals("Online") || config.EventName.equals("OnlineOnce")) {
					timeKey = "m";
					targetValue = 60.0 * targetValue2 * 1000.0;	// minutes to milliseconds
					flag = count > targetValue;
					// on the last step the event key carries the previous target
					if (flag
							&& ServiceLocator.getAdSceneManager().isTracking()
							&& config.EventName.equals("Online")
							&& config.TimeType == 100
							&& index > 0 && index == list.size() - 1) {
						targetValue2 = list.get(index - 1);
						timeKey = "m+";
					}
				} else {
					targetValue = targetValue2;
					// Other events fire only on an exact match, so a total that skips over a
					// target does not fire it and the index stays on that target.
					flag = count == targetValue2;
				}
			}
		}

		if (flag) {
			// nValue names the event in list units, while jsonKey below carries the converted
			// target, for example 30 and 30000 for AdsTime.
			int nValue = (int) targetValue2;
			// advance the stored index
			Long nextIndex = index + 1L;
			ServiceLocator.getAdSceneManager().counters.put(keyIndex, nextIndex);
			PrefsStore.putLong(nextIndex, keyIndex);
			//eventKey
			String eventKey = config.EventKey + nValue + timeKey;
			// While tracking, GameEnd and Online with TimeType 100 replace the generic key with
			// fixed names.
			if (ServiceLocator.getAdSceneManager().isTracking()) {
				if (config.EventName.equalsIgnoreCase("GameEnd")) {
					if (config.TimeType == 102) {
						eventKey = "firstday_complete_" + nValue;
					} else if (config.TimeType == 100) {
						eventKey = "game_complete_" + nValue;
					}
				} else if (config.EventName.equalsIgnoreCase("Online") && config.TimeType == 100) {
					eventKey = "duration_" + nValue + timeKey;
				}
			}

			String jsonKey = String.valueOf((int)targetValue);
			NFBundle bundle = NFBundle.obtain();
			bundle.bundle.putString("nf_value", jsonKey);
			bundle.prefix = eventKey;
			bundle.index = adapterTag;

			if (isEnabled()) {
				dispatch(bundle);
			} else {
				pendingBundles.add(bundle);
			}

			Logger.debug(bi_source, adapterTag_str, eventKey
					, " targetValue=", Logger.fromDouble(targetValue)
					, " targetValue2=", Logger.fromDouble(targetValue2)
					, ",curCount =", Logger.fromLong(count)
			);
		}
	}

	/**
	 * Configs whose Status is not 1, or whose TimeType is not 100, 101 or 102, are skipped. Each
	 * remaining config reports separately for every tag whose list is set.
	 */
	public final void onEventTriggered (String eventKey, long count, long time, double ecpm) {
		List<AnalyticsConfig> list = ServiceLocator.getAdSceneManager().getConfigs(eventKey);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				AnalyticsConfig config = list.get(i);
				if (config.Status == 1)
				{
					switch (config.TimeType)
					{
						case 100:
						case 101:
							if (config.GetFirebaseList() != null) {
								reportCountEvents(config, count, 1, ecpm);
							}
							if (config.GetSingularList() != null) {
								reportCountEvents(config, count, 2, ecpm);
							}
							break;
						case 102: // only within TimeValue hours of the first open
						{
							long ms = PrefsStore.getLong("first_open_time");
							// A zero time means now; FlushTimerTask passes its own tick time.
							if (time == 0) {
								time = System.currentTimeMillis();
							}
							// TimeValue is in hours: 24 allows 86,400,000 ms after the first open.
							if (time - ms <= config.TimeValue * 3600000L) {
								if (config.GetFirebaseList() != null) {
									reportCountEvents(config, count, 1, ecpm);
								}
								if (config.GetSingularList() != null) {
									reportCountEvents(config, count, 2, ecpm);
								}
							}
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Rechecks the adapter only while the cached value is false.
	 */
	public final boolean isEnabled() {
		if (!enabledCache) {
			enabledCache = ServiceLocator.getAnalyticsAdapter() != null && ServiceLocator.getAnalyticsAdapter().enabled;
		}
		return enabledCache;
	}
}
