// Stand-in for Firebase Remote Config's config value (firebase-config, obfuscated c9.g_2): a value as text and its source (0 static, 1 default, 2 remote).
package c9;

public final class g_2 {
    private final String value;
    private final int source;

    public g_2(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String c() {
        return value;
    }

    public int getSource() {
        return source;
    }
}
