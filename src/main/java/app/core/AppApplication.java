/*
 * Application startup that registers the app with static helpers and loads an encoded JSON config,
 * falling back to a second source when the first fails. The config is decoded into the shared
 * ConfigParams. Its RemoteConfigs entries are then grouped by event name into the ad scene
 * manager. Finally it records the first-open time that MainActivity later reads to count running
 * days. A config that cannot be loaded from either source aborts startup with a RuntimeException.
 */
package app.core;

import app.codec.Base64Util;
import app.process.ProcessHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.scene.AdSceneManager;
import app.analytics.EventTracker;
import app.locator.ServiceLocator;
import com.nf.service.ConfigParams;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.nf.model.AnalyticsConfig;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.util.PrefsStore;
import app.util.ConfigLoader;
import app.util.DeviceUtils;
import app.util.Logger;

public class AppApplication extends Application {

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			ProcessHelper.configureProcessData();
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Each static reference is set only when still null, so MainActivity's matching fallback
		// does not overwrite it; PrefsStore must be set before the getLong and putLong calls at
		// the end.
		if (PrefsStore.application == null) {
			PrefsStore.application = this;
		}
		if (DeviceUtils.application == null) {
			DeviceUtils.application = this;
		}

		ConfigParams configParams = ServiceLocator.getConfigParams();
        // Reset so the fallback below runs unless the primary path reaches its end.
        configParams.loaded = false;
		try {
			String configName = DeviceUtils.getStringResource(R.string.lib_google_config_name);
			String temp = ConfigLoader.loadConfigJson(this, configName);

			// testIndex becomes 1 once loading returns and 2 only after parsing succeeds, so it
			// stays 1 when decoding or parsing throws.
			configParams.testIndex = 1;
			// Empty content and strings shorter than 12 characters both throw here or in the
			// substring cut, land in the catch below and leave loaded false.
			if (TextUtils.isEmpty(temp)) {
				throw new RuntimeException("ConfigJson parse error content is empty");
			}

			// Drops the padding character at index 10 and the last character before decoding.
			temp = temp.substring(0, 10) + temp.substring(10 + 1, temp.length() - 1);
			temp = Base64Util.decode(temp);
			configParams.paraObject = JSON.parseObject(temp);
			configParams.loaded = true;
			configParams.testIndex = 2;

		} catch (Exception e) {
			Logger.error("nf_common_lib", new Exception("ConfigJson parse error:" + e.getMessage()));
		}

        // Unlike the primary path, a failure here is rethrown and aborts startup; success here
        // still leaves loaded false.
        if (!configParams.loaded) {
			Logger.warn("ConfigJson parse try goto raw find config file.");
			try {
				String temp = ConfigLoader.loadRawConfig(this);

				if (TextUtils.isEmpty(temp)) {
					throw new RuntimeException("ConfigJson parse error content is empty");
				}
				// Same cut as the primary path: a 20-character input keeps indexes 0–9 and 11–18,
				// leaving 18 characters to decode.
				temp = temp.substring(0, 10) + temp.substring(10 + 1, temp.length() - 1);
				temp = Base64Util.decode(temp);
				configParams.paraObject = JSON.parseObject(temp);
			} catch (Exception e) {
				Logger.error("nf_common_lib", new Exception("ConfigJson parse error:" + e.getMessage()));
				throw new RuntimeException("ConfigJson parse error:" + e);
			}
		}

		// Reached with null when parsing yields no object.
		if (configParams.paraObject == null) {
			throw new RuntimeException("ConfigJson parse error is null");
		}

		// Groups the remote analytics configs by event name.
		AdSceneManager adSceneManager = ServiceLocator.getAdSceneManager();
		if (ServiceLocator.getConfigParams().paraObject != null) {
			// Each RemoteConfigs value is read as a JSON string and parsed into an
			// AnalyticsConfig.
			JSONObject remoteConfigs = ServiceLocator.getConfigParams().paraObject.getJSONObject("RemoteConfigs");
			if (remoteConfigs != null) {
				Iterator iterator = remoteConfigs.keySet().iterator();
				while (iterator.hasNext()) {
					AnalyticsConfig config = JSON.parseObject(
							remoteConfigs.getString((String) iterator.next()), AnalyticsConfig.class);
					config.SetKeyValue();
					HashMap eventConfigs = adSceneManager.eventConfigs;
					// Configs sharing an EventName append to one list in key-iteration order.
					if (eventConfigs.containsKey(config.EventName)) {
						List list = (List) eventConfigs.get(config.EventName);
						Objects.requireNonNull(list);
						list.add(config);
					} else {
						ArrayList list = new ArrayList<>();
						list.add(config);
						eventConfigs.put(config.EventName, list);
					}
					// Configs with TimeType 101 are kept in timedConfigs as well as in the event
					// map.
					if (config.TimeType == 101) {
						adSceneManager.timedConfigs.add(config);
					}
				}
			}
		} else {
			Log.e("nf_common_lib", "mAdSceneObject is null");
		}

		EventTracker eventTracker = ServiceLocator.getEventTracker();
		// Written only while the stored value is 0, so the first launch's timestamp persists
		// across later launches.
		if (PrefsStore.getLong("first_open_time").longValue() == 0L) {
			PrefsStore.putLong(System.currentTimeMillis(), "first_open_time");
		}
		eventTracker.lastTickTime = System.currentTimeMillis();

	}
}
