/*
 * Defers a call taking a map and a string key: kind 0 runs i8_2.a and any other kind runs x6_2.a.
 */
package app.tasks;

import com.inmobi.media.i8_2;
import com.inmobi.media.x6_2;

import java.util.Map;

public final class MapStringTask implements Runnable {
    public final int kind;
    public final Map values;
    public final String key;

    /**
     * The key precedes the map here, while both calls take the map first.
     */
    public MapStringTask(int kind, String key, Map values) {
        this.kind = kind;
        this.values = values;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> i8_2.a(values, key);
            default -> x6_2.a(values, key);
        }
    }
}
