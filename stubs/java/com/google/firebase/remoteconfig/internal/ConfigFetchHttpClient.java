// Stand-in for Remote Config's ConfigFetchHttpClient: POSTs a fetch request to the endpoint set in the system
// property "remote_config.endpoint" or else in the string resource remote_config_endpoint (empty by default: then
// every fetch fails). The reply is JSON: {"state": "UPDATE" | "NO_CHANGE", "entries": {key: value, ...},
// "experimentDescriptions": [...]}; entries and experimentDescriptions may be left out.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.text.TextUtils;

import app.callback.ConfigException;
import app.callback.HttpStatusException;
import app.callback.RemoteConfigException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse;

public class ConfigFetchHttpClient {

    /** The system property that, when set, gives the endpoint URL. */
    public static final String ENDPOINT_PROPERTY = "remote_config.endpoint";

    public final Context context;
    public final String appId;
    public final String apiKey;
    public final String namespace;
    public final long connectTimeoutInSeconds;
    public final long readTimeoutInSeconds;

    public ConfigFetchHttpClient(Context context, String appId, String apiKey, String namespace,
                                 long connectTimeoutInSeconds, long readTimeoutInSeconds) {
        this.context = context;
        this.appId = appId;
        this.apiKey = apiKey;
        this.namespace = namespace;
        this.connectTimeoutInSeconds = connectTimeoutInSeconds;
        this.readTimeoutInSeconds = readTimeoutInSeconds;
    }

    public String getEndpoint() {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        // The endpoint comes from a system property or a string resource, unlike the Firebase SDK,
        // which builds its URL from the project number and the namespace.
        return endpoint != null ? endpoint : FirebaseOptions.readString(context, "remote_config_endpoint");
    }

    public FetchResponse fetch(Map<String, String> customHeaders, Date currentTime) throws RemoteConfigException {
        String endpoint = getEndpoint();
        if (TextUtils.isEmpty(endpoint)) {
            throw new ConfigException("No Remote Config endpoint is set.");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            try {
                connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(connectTimeoutInSeconds));
                connection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(readTimeoutInSeconds));
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                for (Map.Entry<String, String> header : customHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // The body holds only the app ID, namespace and package name, unlike the Firebase
                // SDK's, which also sends the installation ID and token, language, time zone and
                // the app and SDK versions.
                byte[] body = new JSONObject()
                        .put("appId", appId)
                        .put("namespace", namespace)
                        .put("packageName", context.getPackageName())
                        .toString().getBytes(StandardCharsets.UTF_8);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int responseCode = connection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new HttpStatusException(responseCode, connection.getResponseMessage());
                }
                JSONObject response;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                    response = new JSONObject(bytes.toString("UTF-8"));
                }
                if ("NO_CHANGE".equals(response.optString("state"))) {
                    return new FetchResponse(currentTime, FetchResponse.BACKEND_HAS_NO_UPDATES, null);
                }
                JSONObject entries = response.optJSONObject("entries");
                JSONArray experiments = response.optJSONArray("experimentDescriptions");
                // Personalization metadata is always empty here, unlike the Firebase SDK, which
                // reads it from the reply's personalizationMetadata field.
                ConfigContainer fetchedConfigs = new ConfigContainer(entries != null ? entries : new JSONObject(), currentTime,
                        experiments != null ? experiments : new JSONArray(), new JSONObject());
                return new FetchResponse(currentTime, FetchResponse.BACKEND_UPDATES_FETCHED, fetchedConfigs);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            throw new ConfigException("The client had an error while calling the backend!", e);
        }
    }
}
