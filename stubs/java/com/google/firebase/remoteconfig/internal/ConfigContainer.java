// Stand-in for Remote Config's ConfigContainer: the config values, their fetch time, the A/B experiments and the
// personalization metadata; written to and read from the cache files as JSON.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {

    /** The fetch time given to defaults, which are never fetched. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    /** The config values, key to String value. */
    public final JSONObject configs;

    /** When the values were fetched. */
    public final Date fetchTime;

    /** The A/B experiments that came with the values. */
    public final JSONArray abtExperiments;

    public final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("configs_key", configs)
                .put("fetch_time_key", fetchTime.getTime())
                .put("abt_experiments_key", abtExperiments)
                .put("personalization_metadata_key", personalizationMetadata);
    }

    public static ConfigContainer fromJson(JSONObject json) throws JSONException {
        return new ConfigContainer(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.getJSONArray("abt_experiments_key"), json.getJSONObject("personalization_metadata_key"));
    }
}
