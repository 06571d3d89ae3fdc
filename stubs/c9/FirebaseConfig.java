// Stand-in for Firebase Remote Config's config object (firebase-config, c9.FirebaseConfig / obfuscated e_2): in-memory defaults, fetched and activated values; fetches answer from a settable server map; activation continues through the project's DelegatingCallback.
package c9;

import android.os.Handler;
import android.os.Looper;

import app.adapters.DelegatingCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import configcache.ConfigContainer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import remoteconfig.RemoteConfig;

public class FirebaseConfig extends RemoteConfig {
    /** What the server answers to a fetch, key to value. Empty by default. */
    public static final Map<String, Object> serverValues = Collections.synchronizedMap(new LinkedHashMap<>());
    /** When true, every fetch fails with a FirebaseRemoteConfigException. */
    public static boolean fetchFails = false;

    /** Runs work on the calling thread. */
    public final Executor executor = Runnable::run;
    /** Reads values: h.c holds the activated values and h.d the defaults. */
    public final d9.g_2 h = new d9.g_2(activatedConfigs);
    /** Real-time updates; an update fetches into this config before the listeners hear of it. */
    public final d9.h_2 k = new d9.h_2(this::fetch);
    public RemoteConfigSettings settings;
    /** The kind of the project's DelegatingCallback that continues an activation. */
    static final int ACTIVATE_KIND = 11;
    public int fetchCount;

    public Task<Boolean> activate() {
        return a();
    }

    /**
     * Activates the fetched values: writes them as the activated values, then the project's
     * continuation (DelegatingCallback, the remote-config kind) clears the fetched cache, replaces
     * the A/B experiments and publishes the rollouts. Completes false when nothing was fetched.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<Boolean> a() {
        TaskCompletionSource<ConfigContainer> putTask = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            ConfigContainer fetched = fetchedConfigs.c();
            if (fetched == null) {
                putTask.setException(new FirebaseRemoteConfigException("No fetched config to activate."));
                return;
            }
            // Activation here never compares the fetched values with the activated ones, while
            // Firebase's activate completes false without change when the fetched values are no
            // newer.
            h.c.put(fetched);
            putTask.setResult(fetched);
        });
        return (Task<Boolean>) putTask.getTask().continueWith(executor, (Continuation) new DelegatingCallback(this, ACTIVATE_KIND));
    }

    /** Copies the server values into the fetched cache (no activation). */
    public void fetch() {
        JSONObject values;
        synchronized (serverValues) {
            values = new JSONObject(new LinkedHashMap<>(serverValues));
        }
        fetchCount++;
        fetchedConfigs.put(new ConfigContainer(values));
    }

    /** Fetches from the server values, then activates. */
    public Task<Boolean> b() {
        TaskCompletionSource<Void> fetchTask = new TaskCompletionSource<>();
        // Every call fetches and the settings are never read, while Firebase's fetchAndActivate
        // serves cached values until the minimum fetch interval has passed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fetchFails) {
                fetchTask.setException(new FirebaseRemoteConfigException("Fetch failed."));
                return;
            }
            fetch();
            fetchTask.setResult(null);
        });
        return fetchTask.getTask().onSuccessTask(executor, unused -> a());
    }

    /** Every key of the defaults and the activated values; activated values win. */
    public HashMap<String, g_2> c() {
        HashMap<String, g_2> all = new HashMap<>();
        addAll(all, h.d.c(), 1);
        addAll(all, h.c.c(), 2);
        return all;
    }

    private static void addAll(HashMap<String, g_2> all, ConfigContainer container, int source) {
        if (container == null) {
            return;
        }
        for (Iterator<String> keys = container.b.keys(); keys.hasNext(); ) {
            String key = keys.next();
            all.put(key, new g_2(container.b.optString(key, ""), source));
        }
    }
}
