// Stand-in for playerutil.PlayerUtil (an SDK player's util class): records each reached member in stubs.Calls and returns the plain constrained value.
package playerutil;

public class PlayerUtil {
    public static long clamp(long value, long min, long max) {
        stubs.Calls.record("playerutil.PlayerUtil.clamp", value, min, max);
        return Math.max(min, Math.min(value, max));
    }
}
