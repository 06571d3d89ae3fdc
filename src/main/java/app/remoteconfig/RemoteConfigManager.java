/*
 * Reads Firebase Remote Config values and acts on a fetched config. The three getters look a key
 * up first in the activated store and then in the defaults, and fall back to an empty string or 0.
 * registerConfigListeners attaches a fetch-completion listener and keeps exactly one real-time
 * update callback. onConfigFetched walks every key: ad, event and game-list keys go to their
 * managers, two special keys are pushed as notifications, and all other keys go to Unity as one
 * list. loadDefaultsFromXml registers the ad JSON found in the bundled defaults XML.
 */
package app.remoteconfig;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.analytics.FirebaseAdapter;
import app.tasks.AdSdkActionRunnable;

import app.locator.ServiceLocator;

import c9.FirebaseConfig;

import com.unity3d.player.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.nf.adapter.AdapterLoader;
import com.nf.adapter.AdapterRegistry;
import com.nf.model.AnalyticsConfig;
import com.nf.notification.NFNotification;
import com.nf.service.SplashAdController;
import com.unity3d.player.UnityPlayer;

import configcache.ConfigContainer;
import d9.g_2;
import d9.h_2;

import data.ConfigDataItem;
import data.ConfigDataList;

import com.alibaba.fastjson.JSON;

import app.scene.AdSceneManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.StringUtils;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import events.EventBus;

public class RemoteConfigManager extends FirebaseAdapter {
	/**
	 * While this static is null, onConfigFetched returns at once and sends nothing to Unity.
	 */
	public static EventBus sInstance;

	/**
	 * While this is null, the three getters return their empty or zero results and
	 * registerConfigListeners does nothing.
	 */
	public FirebaseConfig firebaseConfig = null;
	public int fetchRetryCount = 0;
	public int fetchIntervalSeconds = 60;

	/**
	 * Returns "" when the config is not set up or the key has neither an activated nor a default
	 * value.
	 */
	@Override
	public final String getString() {
		String result = "";
		if (this.firebaseConfig != null) {
			// This no-argument override always reads this one fixed key, whatever the caller
			// wants.
			String manualKey = "app_update_info";
			g_2 handler = firebaseConfig.h;
			d9.c_2 activatedCache = handler.c;
			// activated values first, then the defaults
			String val = g_2.d(activatedCache, manualKey);
			if (val != null) {
				// This follow-up call is made only on an activated hit; a value taken from the
				// defaults skips it.
				handler.b(activatedCache.c(), manualKey);
				result = val;
			} else {
				val = g_2.d(handler.d, manualKey);
				if (val != null) {
					result = val;
				} else {
					// Reached only when both stores miss, so the result stays the empty string.
					g_2.e(manualKey, "String");
				}
			}
		}

		return result;
	}

	/**
	 * Reads "app_update_long". A missing key or a JSONException in either store falls through,
	 * ending at 0.
	 */
	@Override
	public final long getLong() {
		long result = 0;
		if (this.firebaseConfig != null) {
			String manualKey = "app_update_long";
			g_2 handler = firebaseConfig.h;
			d9.c_2 activatedCache = handler.c;
			// A null activated container is treated like a miss, and the defaults are tried next.
			ConfigContainer activatedContainer = activatedCache.c();
			Long activatedValue = null;
			if (activatedContainer != null) {
				// org.json's getLong truncates fractional numbers, so a stored 2.7 reads as 2.
				try {
					// A JSONException means the key is absent or not numeric, so it is treated as
					// missing and the defaults are tried.
					activatedValue = activatedContainer.b.getLong(manualKey);
				} catch (JSONException e) {
					activatedValue = null;
				}
			}
			if (activatedValue != null) {
				// As in getString, this extra call is made only for an activated hit.
				handler.b(activatedCache.c(), manualKey);
				result = activatedValue;
			} else {
				Long defaultValue = null;
				ConfigContainer defaultsContainer = handler.d.c();
				if (defaultsContainer != null) {
					try {
						// A JSONException here is swallowed and leaves defaultValue null, so the
						// miss branch below runs.
						defaultValue = defaultsContainer.b.getLong(manualKey);
					} catch (JSONException e) {
					}
				}
				if (defaultValue != null) {
					result = defaultValue;
				} else {
					// Both stores missed, so 0 is returned, and callers cannot tell it apart from
					// a stored 0.
					g_2.e(manualKey, "Long");
				}
			}
		}

		return result;
	}

	/**
	 * Same lookup as getLong for any key. Returns 0 when neither store holds a numeric value.
	 */
	@Override
	public final double getDouble(String key) {
		double result = 0;
		if (this.firebaseConfig != null) {
			g_2 handler = firebaseConfig.h;
			d9.c_2 activatedCache = handler.c;
			ConfigContainer activatedContainer = activatedCache.c();
			Double activatedValue = null;
			if (activatedContainer != null) {
				try {
					// getDouble also parses numeric strings, so "1.5" gives 1.5; a non-numeric
					// value throws and counts as missing.
					activatedValue = activatedContainer.b.getDouble(key);
				} catch (JSONException e) {
					activatedValue = null;
				}
			}
			if (activatedValue != null) {
				handler.b(activatedCache.c(), key);
				result = activatedValue;
			} else {
				Double defaultValue = null;
				ConfigContainer defaultsContainer = handler.d.c();
				if (defaultsContainer != null) {
					try {
						defaultValue = defaultsContainer.b.getDouble(key);
					} catch (JSONException e) {
					}
				}
				if (defaultValue != null) {
					result = defaultValue;
				} else {
					// Both stores missed; the method still returns 0.
					g_2.e(key, "Double");
				}
			}
		}

		return result;
	}

	/**
	 * Does nothing until both the config and the activity are set. Each call replaces the update
	 * callback that an earlier call (a fetch retry) added.
	 */
	public final void registerConfigListeners() {
		// mActivity comes from FirebaseAdapter. If either value is missing, no listener is
		// attached and this method does not retry.
		if (this.firebaseConfig != null && mActivity != null) {
			// Runs on the main thread. (An activity-bound listener needs androidx.fragment at run time.)
			this.firebaseConfig.b().addOnCompleteListener(new RemoteConfigFetchListener(this));
			FirebaseConfig config = this.firebaseConfig;
			RemoteConfigUpdateCallback callback = new RemoteConfigUpdateCallback(this);
			h_2 realtimeHandler = config.k;
			// The remove, the add and the following a() call all happen under one lock on the
			// handler, so other code synchronizing on it never sees the list between these steps.
			synchronized (realtimeHandler) {
				realtimeHandler.a.removeIf(listener -> listener instanceof RemoteConfigUpdateCallback);
				realtimeHandler.a.add(callback);
				realtimeHandler.a();
			}
		}

	}

	/**
	 * True after a real-time update is activated. It skips ad, event and game-list handling and
	 * the splash or update step, but still rebuilds the list and sends it to Unity.
	 */
	public final void onConfigFetched(boolean isCustomize) {
		// Without sInstance, even the Unity message and the splash or update step are skipped.
		if (sInstance != null) {
			ConfigDataList<ConfigDataItem> list = null;
			// With the flag off, list stays null and Unity receives an empty string.
			if (DeviceUtils.getBooleanResource(R.bool.lib_firebase_auto_config_list)) {
				list = new ConfigDataList<>();
				// HashMap iteration order is unspecified, so the order of the items sent to Unity
				// can change between runs.
				HashMap<String, c9.g_2> map = this.firebaseConfig.c();
				for (String key : map.keySet()) {
					// Placeholders kept when the entry is null: an empty value and source 0.
					String value = "";
					int source = 0;
					c9.g_2 entry = map.get(key);
					if (entry != null) {
						value = entry.c();
						source = entry.getSource();
						String stringSource = "Default value";
						// Any source other than 1 or 2 is labelled as a default.
						if (source == 1){
							stringSource = "Local data";
						}else if (source ==2){
							stringSource="Server data";
						}
						// The trailing empty parts add nothing to the joined text, and like every
						// info log this prints only when debugEnabled is true.
						String[] strings = new String[]{"RemoteConfig key:", key, ", value:", value, ", source:", stringSource, "", "", "", "", ""};
						Logger.info("nf_firebase_lib", strings);
					}else {
						String[] strings = new String[]{"RemoteConfig key:", key};
						Logger.error("nf_firebase_lib", strings);
					}

					// Keys handled in these branches never enter the list sent to Unity.
					// star_favor_splash and appluck_placement are forwarded even on the customize
					// path.
					if (key.endsWith("_ad_json")) {
						if(!isCustomize) {
							// Skipped on the customize path; otherwise the raw JSON text is passed
							// on as it is.
							ServiceLocator.getAdManager().AddAdObject(value);
						}
						continue;
					}
					else if (key.endsWith("_event_json")) {
						if(!isCustomize) {
							AdSceneManager sceneManager = ServiceLocator.getAdSceneManager();
							long startTime = System.currentTimeMillis();
							// fastjson parses the raw value on the calling thread, and its cost is
							// part of the time logged below.
							AnalyticsConfig config = JSON.parseObject(value, AnalyticsConfig.class);
							// Only configs with Status 1 are applied. If the event has no list
							// yet, the config is dropped.
							if (config.Status == 1) {
								config.SetKeyValue();
								// The returned list is the one stored in the scene manager, so the
								// edits below change its configs in place.
								List<AnalyticsConfig> configs = sceneManager.getConfigs(config.EventName);
								if (configs != null) {
									// replace the config with the same event key, else append it
									boolean replaced = false;
									for (int i = 0; i < configs.size(); i++) {
										AnalyticsConfig existing = configs.get(i);
										// Objects.equals also counts two null EventKeys as a
										// match.
										if (Objects.equals(config.EventKey, existing.EventKey)) {
											// Removing inside the index loop works only because
											// the loop breaks right after. The replacement goes to
											// the end, not to the old position.
											configs.remove(existing);
											configs.add(config);
											replaced = true;
											break;
										}
									}
									if (!replaced) {
										// Reached when the event's list has no config with this
										// EventKey, for example a second config for an event that
										// is already listed.
										Logger.error("nf_common_lib", "CheckRemoteConfig add ", config.EventKey);
										configs.add(config);
									}
								}
							}
							// Logged for every _event_json key on the non-customize path, whatever
							// the config's Status.
							Log.i("nf_common_lib_bi", "CheckRemoteConfig = " + (System.currentTimeMillis() - startTime));
						}
						continue;
					}
					else if(key.equals("MoreGameList") ) {
						if(!isCustomize) {
							AdapterRegistry registry = ServiceLocator.getAdapterRegistry();
							// Hands the registry's current activity, the class name and the
							// registry's method name to AdapterLoader.
							AdapterLoader.load(registry.currentActivity, "com.nf.hippo.mutual.HPMutualPush", registry.getInstanceMethodName);
						}
						continue;
					}
					else if(key.equals("star_favor_splash") ) {
						NFNotification.PushData( "StarFavorSplash","customize", value);
						continue;
					}
					else if(key.equals("appluck_placement") ) {
                        NFNotification.PushData( "AppLuckLib","customize", value);
                        continue;
                    }

					ConfigDataItem obj = new ConfigDataItem();
					obj.key = key;
					// A null entry still yields an item carrying only its key.
					if (entry != null) {
                        obj.source = source;
                        StringUtils.validate(key);
                        obj.value = value;
                    }

					// list is never null here, because the loop runs only after the flag check has
					// created it.
					list.items.add(obj);
				}
			}

			// Each item appends a segment such as mKey:a,mValue:1,mSource:2, with no separator
			// between items.
			if (Logger.debugEnabled && list != null) {
				StringBuilder buf = new StringBuilder();
				int i = 0;
				for (int n = list.items.size(); i < n; ++i) {
					buf.append("mKey:")
							.append(list.items.get(i).key)
							.append(",mValue:")
							.append(list.items.get(i).value)
							.append(",mSource:")
							.append(list.items.get(i).source);
				}
                Logger.debug("nf_firebase_lib", "FirebaseManager onCallBack :" + buf);
			}

			// Sent on both paths, to the Unity object named Platform through its
			// FireBaseRemoteConfigData method.
			UnityPlayer.UnitySendMessage("Platform", "FireBaseRemoteConfigData", list != null ? list.toString() : "");

			if (!isCustomize) {
				// Value 3 posts the splash controller action; any other value pushes the
				// app-update request instead.
				if (FirebaseAdapter.getFirebaseLong() == 3L) {
					SplashAdController controller = ServiceLocator.getSplashController();
					ServiceLocator.getMainThreadPoster().postOnMain(new AdSdkActionRunnable(controller, 6));
				} else {
					NFNotification.PushData( "GooglePlayCore_customMethod","appUpdate", null);
				}
			}
		}

	}

	/**
	 * Runs only when splash is allowed and the activity is set. It registers every non-empty ad
	 * JSON found in the bundled defaults.
	 */
	public final void loadDefaultsFromXml() {
		if (!ServiceLocator.getSplashController().splashAllowed) {
			return;
		}

		if ( mActivity != null ) {
			// try-with-resources closes the parser on every exit, including a parse error.
			try (XmlResourceParser xmlParser = mActivity.getResources().getXml(R.xml.remote_config_defaults)) {
				StringBuilder allDefaults = new StringBuilder();

				// Each key element must come before its value.
				while(xmlParser.getEventType() != XmlPullParser.END_DOCUMENT) {
					// nextText leaves the parser on the END_TAG, so the next() below moves past it
					// instead of skipping content.
					if (xmlParser.getEventType() == XmlPullParser.START_TAG) {
						String name = xmlParser.getName();
						// Only elements named key or value are recorded; any other element just
						// advances the parser.
						if (name.equals("key")) {
							allDefaults.append(xmlParser.nextText());
							allDefaults.append("=split=");
						}

						if (name.equals("value")) {
							allDefaults.append(xmlParser.nextText());
							allDefaults.append("&split&");
						}
					}

					xmlParser.next();
				}

				// Builds pairs like "a_ad_json=split={...}&split&". An empty value gives
				// "k=split=", which splits into one part and is skipped.
				String[] defaults = allDefaults.toString().split("&split&");

				for (String str : defaults) {
					// A value that itself contains =split= splits into more parts, and only the
					// first two are used, so the rest of that value is cut off.
					String[] keyAndValues = str.split("=split=");
					if (keyAndValues.length >= 2) {
						String key = keyAndValues[0];
						String value = keyAndValues[1];
						// Matches with contains, unlike the endsWith test in onConfigFetched, so
						// keys with text after _ad_json also count.
						if (key.contains("_ad_json") && !TextUtils.isEmpty(value)) {
							// A key that appears more than once in the XML is added once for each
							// occurrence.
							ServiceLocator.getAdManager().AddAdObject(value);
						}
					}
				}
			} catch (XmlPullParserException | IOException e) {
				// A parse error stops the scan; ad objects added before it stay registered.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Real-time update callback. Errors are only logged; an update calls a() and, once that
	 * completes, reports through onConfigFetched(true).
	 */
	static final class RemoteConfigUpdateCallback implements c9.c_2 {
		/**
		 * Back-reference used to reach the manager's firebaseConfig when an update arrives.
		 */
		final RemoteConfigManager manager;

		RemoteConfigUpdateCallback(RemoteConfigManager manager) {
			this.manager = manager;
		}

		@Override
		public final void a(@NonNull FirebaseRemoteConfigException error) {
			Logger.error("nf_firebase_lib", "Updated onError: ", error.toString());
		}

		@Override
		public final void b(@NonNull c9.a_2 update) {
			Logger.error("nf_firebase_lib", "Updated keys: ", Logger.fromSet(update.a));
			// Chains a listener on the returned task instead of waiting for it, so this callback
			// returns at once.
			this.manager.firebaseConfig.a().addOnCompleteListener(new RemoteConfigActivateListener(this));
		}
	}
}
