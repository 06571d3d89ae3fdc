/*
 * Thin logcat wrapper. debug and info are dropped unless debugEnabled is true, while warn and
 * error always print. Messages are built by joining the parts, and the from* helpers turn
 * primitives and sets into parts.
 */
package app.util;

import android.util.Log;

import java.util.Set;

/**
 * Logcat wrapper gated by one debug flag. Every method takes String parts; with no parts the first
 * argument is the message and the default tag "nf_common_lib" is used.
 */
public final class Logger {
    public static final String DEFAULT_TAG = "nf_common_lib";
    /**
     * Global switch that other code also reads to skip building debug strings.
     */
    public static boolean debugEnabled = false;

    private Logger() {
    }

    /**
     * Plain concatenation with no separators, so callers add their own spaces; "a:" and "1" give
     * "a:1".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static void debug(String tag, String... parts) {
        if (!debugEnabled) {
            return;
        }
        if (parts.length == 0) {
            // String.valueOf prints a null message as "null" instead of failing.
            Log.d(DEFAULT_TAG, String.valueOf(tag));
        } else {
            Log.d(tag, join(parts));
        }
    }

    public static void info(String tag, String... parts) {
        if (!debugEnabled) {
            return;
        }
        if (parts.length == 0) {
            Log.i(DEFAULT_TAG, String.valueOf(tag));
        } else {
            Log.i(tag, join(parts));
        }
    }

    /**
     * Not gated, so warnings print even when debugEnabled is false.
     */
    public static void warn(String tag, String... parts) {
        if (parts.length == 0) {
            Log.w(DEFAULT_TAG, String.valueOf(tag));
        } else {
            Log.w(tag, join(parts));
        }
    }

    public static void error(String tag, String... parts) {
        if (parts.length == 0) {
            Log.e(DEFAULT_TAG, String.valueOf(tag));
        } else {
            Log.e(tag, join(parts));
        }
    }

    public static void error(String tag, Throwable t) {
        // Passes the throwable so logcat shows its stack trace; a null throwable logs the text
        // "null".
        Log.e(tag, String.valueOf(t == null ? null : t.getMessage()), t);
    }

    public static String fromInt(int value) {
        return Integer.toString(value);
    }

    public static String fromLong(long value) {
        return Long.toString(value);
    }

    public static String fromDouble(double value) {
        return Double.toString(value);
    }

    public static String fromBoolean(boolean value) {
        return value ? "true" : "false";
    }

    public static String fromSet(Set<String> values) {
        return values == null ? "null" : values.toString();
    }
}
