/*
 * Static helpers that read app and device facts through the stored Application. That field must be
 * set before use, because every method except isPad dereferences it. Package info is loaded on
 * first use and kept in static fields for later calls.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * App and device facts and resource readers over {@link #application}.
 */
public final class DeviceUtils {
    /** Used when the manifest declares no "channel" meta-data. */
    public static final String DEFAULT_CHANNEL = "GooglePlay";

    /**
     * Must be assigned before any getter that uses it, because none of them check it for null.
     */
    public static Application application;
    /** Loaded lazily by {@link #loadPackageInfo()}. */
    public static PackageInfo packageInfo;
    /** The app's package name; set by {@link #loadPackageInfo()}, null until then. */
    public static String packageName;

    public static boolean getBooleanResource(int resId) {
        // Throws Resources.NotFoundException for an unknown id.
        return application.getResources().getBoolean(resId);
    }

    public static String getStringResource(int resId) {
        return application.getResources().getString(resId);
    }

    /** The "channel" meta-data of the application tag, or {@link #DEFAULT_CHANNEL}. */
    public static String getChannel() {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Read with get, so a non-string value such as a number is converted with
            // String.valueOf.
            if (metaData != null && metaData.get("channel") != null) {
                return String.valueOf(metaData.get("channel"));
            }
        } catch (Exception e) {
            Logger.warn("getChannel error " + e.getMessage());
        }
        // Any failure, and any missing meta-data, falls back to the default channel.
        return DEFAULT_CHANNEL;
    }

    /** The versionName of the app, or "" when it cannot be read. */
    public static String getVersionName() {
        // Loading is tried again on every call while packageInfo is still null, for example after
        // a failed first load.
        if (packageInfo == null) {
            loadPackageInfo();
        }
        return packageInfo != null && packageInfo.versionName != null ? packageInfo.versionName : "";
    }

    /** True on large and extra-large screens. */
    public static boolean isPad(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Screen size classes run small < normal < large < xlarge, so >= LARGE covers both of the
        // larger ones.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void loadPackageInfo() {
        try {
            // packageName is set before the lookup, so it keeps its value even when getPackageInfo
            // fails.
            packageName = application.getPackageName();
            packageInfo = application.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            Logger.warn("loadPackageInfo error " + e.getMessage());
        }
    }
}
