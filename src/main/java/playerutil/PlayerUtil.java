/*
 * Static numeric helpers; clamp applies the upper bound first, so clamp(5, 0, -1) gives min(5, -1)
 * = -1, then max(0, -1) = 0.
 */
package playerutil;

/** The project's player helpers. */
public final class PlayerUtil {
    private PlayerUtil() {
    }

    /** The value constrained to min..max; min wins when max is below it (an empty stream gives 0). */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
