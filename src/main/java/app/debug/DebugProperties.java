/*
 * Looks up a system property through reflection on the hidden android.os.SystemProperties class,
 * calling its two-argument get with an empty default.
 */
package app.debug;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (for example set with "adb shell setprop"). Never returns null.
 */
public final class DebugProperties {

    /** The property's value, or "" when it is unset or cannot be read. */
    public static String get(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            Object value = method.invoke(null, key, "");
            return value != null ? value.toString() : "";
        } catch (Throwable t) {
            return "";
        }
    }
}
