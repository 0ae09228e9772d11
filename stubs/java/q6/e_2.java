// Stand-in for Remote Config's ConfigContainer: the config values, their fetch time, the A/B experiments and the
// personalization metadata; written to and read from the cache files as JSON.
package q6;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {

    /** The config values, key to String value. */
    public final JSONObject b;

    /** When the values were fetched. */
    public final Date c;

    /** The A/B experiments that came with the values. */
    public final JSONArray d;

    public final JSONObject personalizationMetadata;

    public e_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) {
        this.b = configs;
        this.c = fetchTime;
        this.d = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("configs_key", b)
                .put("fetch_time_key", c.getTime())
                .put("abt_experiments_key", d)
                .put("personalization_metadata_key", personalizationMetadata);
    }

    public static e_2 fromJson(JSONObject json) throws JSONException {
        return new e_2(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.getJSONArray("abt_experiments_key"), json.getJSONObject("personalization_metadata_key"));
    }
}
