/*
 * Reads and writes app-wide settings in one private SharedPreferences file named PREFS_NAME,
 * reached through the static application field, which must be assigned before any value is kept.
 * Each call fetches the preferences again through getPreferences and writes with apply, so the
 * change is visible in memory at once and is written to disk in the background. User properties
 * live in the same file and are kept apart from other keys by a fixed prefix on the key.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences store over {@link #application}. Every getter and setter does
 * nothing (or returns its default) while no application is set.
 * Note the argument order: putLong and putInt take (value, key); the others take (key, value).
 */
public final class PrefsStore {
    public static final String PREFS_NAME = "nf_common_lib_prefs";
    public static Application application;

    public static SharedPreferences getPreferences() {
        Application app = application;
        if (app == null) {
            return null;
        }
        // MODE_PRIVATE limits the file to this app; every accessor goes through this method, so
        // all values share one file.
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Long getLong(String key) {
        SharedPreferences prefs = getPreferences();
        // A missing key and an unset application both give 0, so a stored 0 cannot be told apart
        // from no value at all.
        return prefs != null ? prefs.getLong(key, 0L) : 0L;
    }

    public static void putLong(long value, String key) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static void putInt(int value, String key) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static void putFloat(String key, float value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putFloat(key, value).apply();
        }
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** Returns "" when the key is absent or no preferences exist. */
    public static String getString(String key) {
        SharedPreferences prefs = getPreferences();
        return prefs != null ? prefs.getString(key, "") : "";
    }

    /** User properties are stored under the "user_property_" prefix so they do not clash with other keys. */
    public static String getUserProperty(String name) {
        // For example, name "level" reads key "user_property_level", and an unknown name gives "".
        return getString("user_property_" + name);
    }

    public static void setUserProperty(String name, String value) {
        putString("user_property_" + name, value);
    }
}
