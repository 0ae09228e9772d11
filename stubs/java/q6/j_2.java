// Stand-in for Remote Config's ConfigStorageClient: one config container kept in one file of the app's files dir.
package q6;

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

public class j_2 {

    /** Storage clients by file name, one per file in the process. */
    public static final Map<String, j_2> c = new HashMap<>();

    public final Context a;

    /** The file name. */
    public final String b;

    public j_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }

    public synchronized Void write(e_2 container) throws IOException, JSONException {
        try (FileOutputStream out = a.openFileOutput(b, Context.MODE_PRIVATE)) {
            out.write(container.toJson().toString().getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** The stored container, or null when the file does not exist. */
    public synchronized e_2 read() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = a.openFileInput(b)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return e_2.fromJson(new JSONObject(bytes.toString("UTF-8")));
    }
}
