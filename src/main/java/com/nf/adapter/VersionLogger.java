/*
 * Logs a class's static VERSION_NAME and VERSION_CODE fields, read by reflection from the class
 * name, only when debug logging is on; any lookup or cast failure is logged as an error instead.
 */
package com.nf.adapter;

import android.util.Log;

import app.util.Logger;

public class VersionLogger {
    public void LogVersionName(String key, String paramStr) {
        if (Logger.debugEnabled) {
            try {
                Class<?> clazz = Class.forName(paramStr);
                String name = (String) clazz.getField("VERSION_NAME").get(null);
                int code = clazz.getField("VERSION_CODE").getInt(null);
                Log.i(key, key + " version:" + name + " code:" + code);
            } catch (Exception e) {
                Logger.error(key, "get versionName error " + e.getMessage());
            }
        }
    }
}
