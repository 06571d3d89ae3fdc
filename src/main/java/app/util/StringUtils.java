/*
 * Small text helpers: an empty check, a key validator built on it, a classifier for typed-key
 * suffixes, and a shared builder and number pattern.
 */
package app.util;

import java.util.regex.Pattern;

public final class StringUtils {
    /** Shared scratch builder; callers reset it before and after use. */
    public static final StringBuilder sharedBuilder = new StringBuilder();
    /** Optional sign, digits, optional fraction. */
    public static final Pattern numberPattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    public static boolean isEmpty(CharSequence text) {
        // Treats null the same as "", so callers may pass values they have not checked.
        return text == null || text.length() == 0;
    }

    /**
     * Type of a typed bundle key by suffix: 1 "_int", 2 "_long", 3 "_double", 4 "_bool", else 0.
     */
    public static int suffixType(String key) {
        if (key == null) {
            return 0;
        }
        // Suffixes are tested in this order, and each key gets at most one type; "a_int" gives 1,
        // while "a_integer" ends with none of them and gives 0.
        if (key.endsWith("_int")) {
            return 1;
        }
        if (key.endsWith("_long")) {
            return 2;
        }
        if (key.endsWith("_double")) {
            return 3;
        }
        if (key.endsWith("_bool")) {
            return 4;
        }
        return 0;
    }

    /** True when the text is a non-empty key without whitespace; a false result is logged. */
    public static boolean validate(String key) {
        // Null and "" fail through isEmpty before matches runs; a key holding a space, such as "a
        // b", fails the pattern.
        boolean valid = !isEmpty(key) && !key.matches(".*\\s.*");
        if (!valid) {
            Logger.warn("invalid key:" + key);
        }
        return valid;
    }
}
