// Stand-in for Firebase core's FirebaseOptions: the API key and the application id.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {

    public final String apiKey;

    public final String applicationId;

    public FirebaseOptions(String apiKey, String applicationId) {
        this.apiKey = apiKey;
        this.applicationId = applicationId;
    }

    /** Reads the options from the string resources google_api_key and google_app_id, as Firebase does. */
    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions(readString(context, "google_api_key"), readString(context, "google_app_id"));
    }

    public static String readString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
