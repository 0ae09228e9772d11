// Stand-in for Remote Config's ConfigContainer as SplashActivity builds the defaults (one type with q6.e_2).
package app.config;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer extends q6.e_2 {

    /** The fetch time given to defaults, which are never fetched. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        super(new JSONObject(configs.toString()), fetchTime, abtExperiments, personalizationMetadata);
    }
}
