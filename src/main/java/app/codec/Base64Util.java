/*
 * Static helper that turns Base64 text into a UTF-8 string, using Android's Base64 decoder with
 * the default flags.
 */
package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Base64Util {

    /** Decodes Base64 text and returns it as UTF-8 text. Invalid input throws IllegalArgumentException. */
    public static String decode(String text) {
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
