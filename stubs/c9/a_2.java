// Stand-in for Firebase Remote Config's config update (firebase-config, obfuscated c9.a_2): the updated keys.
package c9;

import java.util.Set;

public final class a_2 {
    public final Set<String> a;

    public a_2(Set<String> updatedKeys) {
        this.a = updatedKeys;
    }
}
