// Stand-in for Firebase Remote Config's config container (firebase-config): the key/value JSON of one config set, its A/B experiments and rollout metadata.
package configcache;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigContainer {
    /** The values, key to value. */
    public final JSONObject b;
    public JSONArray abtExperiments = new JSONArray();
    public JSONArray rolloutMetadata = new JSONArray();

    public ConfigContainer(JSONObject values) {
        this.b = values;
    }
}
