// Stand-in for Remote Config's ConfigStorageClient: one config container kept in one file of the app's files dir.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStorageClient {

    /** Storage clients by file name, one per file in the process. */
    public static final Map<String, ConfigStorageClient> clientInstances = new HashMap<>();

    public final Context context;

    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized Void write(ConfigContainer container) throws IOException, JSONException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(container.toJson().toString().getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** The stored container, or null when the file does not exist. */
    public synchronized ConfigContainer read() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = context.openFileInput(fileName)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return ConfigContainer.fromJson(new JSONObject(bytes.toString("UTF-8")));
    }
}
