// Stand-in for Firebase Remote Config's real-time update handler (firebase-config, obfuscated d9.h_2): holds the update listeners; no stream here, a test publishes updates (fetched first).
package d9;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class h_2 {
    public final Set<c9.c_2> a = new LinkedHashSet<>();
    public boolean listening;
    /** Fetches the updated template into the config (the real handler fetches before it notifies). */
    private final Runnable fetcher;

    public h_2(Runnable fetcher) {
        this.fetcher = fetcher;
    }

    /** Starts listening for real-time updates. Nothing arrives here unless a test publishes. */
    public synchronized void a() {
        listening = true;
    }

    /** Test hook: the server reports these updated keys to every listener, on the main looper. */
    public void publish(Set<String> updatedKeys) {
        fetcher.run();
        for (c9.c_2 listener : snapshot()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.b(new c9.a_2(updatedKeys)));
        }
    }

    private synchronized List<c9.c_2> snapshot() {
        return new ArrayList<>(a);
    }
}
