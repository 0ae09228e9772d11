// Stand-in for Firebase core's FirebaseOptions: the API key and the application id.
package y5;

import android.content.Context;
import android.content.res.Resources;

public final class j_2 {

    /** The API key. */
    public final String a;

    /** The application id. */
    public final String b;

    public j_2(String apiKey, String applicationId) {
        this.a = apiKey;
        this.b = applicationId;
    }

    /** Reads the options from the string resources google_api_key and google_app_id, as Firebase does. */
    public static j_2 fromResource(Context context) {
        return new j_2(readString(context, "google_api_key"), readString(context, "google_app_id"));
    }

    public static String readString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
