// Stand-in for Firebase Remote Config's config object as its activation continuation sees it (firebase-config): fetched-config cache, A/B testing, rollouts publishing.
package remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import configcache.ConfigContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rolloutsstate.RolloutsSubscriber;

public class RemoteConfig {
    /**
     * The cache an activation consumes: it holds the fetched configs and is cleared (task and storage)
     * once they have been written as the activated configs.
     */
    public final d9.c_2 fetchedConfigs = new d9.c_2();
    /** The activated configs, which the values are read from. */
    public final d9.c_2 activatedConfigs = new d9.c_2();
    /** Null when no A/B testing component is present. */
    public AbTesting abTesting = new AbTesting();
    public final RolloutsHandler rolloutsHandler = new RolloutsHandler();

    /** Each experiment object becomes a map of its string fields. */
    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        if (experiments == null) {
            return maps;
        }
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    public static class AbTesting {
        public final List<Map<String, String>> experiments = new ArrayList<>();

        public synchronized void replaceAllExperiments(List<Map<String, String>> replacements) throws AbtException {
            if (replacements == null) {
                throw new AbtException("The replacementExperiments list is null.");
            }
            // Maps are stored as given, whereas the real FirebaseABTesting turns each into
            // experiment info and throws AbtException when a required key is missing.
            experiments.clear();
            experiments.addAll(replacements);
        }
    }

    public static final class RolloutsHandler {
        public final RolloutsStateFactory stateFactory = new RolloutsStateFactory();
        public final Set<RolloutsSubscriber> subscribers = new CopyOnWriteArraySet<>();
        /** Delivers on the main looper, asynchronously. */
        public final Executor executor = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class RolloutsStateFactory {
        /** The rollouts state of a container: its rollout metadata as a list of maps. */
        public Object fromConfig(ConfigContainer container) throws FirebaseRemoteConfigException {
            try {
                // Gives the raw metadata maps, not the RolloutsState object the real factory
                // builds.
                return toExperimentMaps(container.rolloutMetadata);
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigException("Exception parsing rollouts metadata to create RolloutsState.");
            }
        }
    }
}
