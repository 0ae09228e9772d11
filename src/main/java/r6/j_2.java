package r6;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson under the short name the preference stores use: f writes JSON, b reads it back.
 */
public final class j_2 {
    public final Gson gson;

    public j_2() {
        this(new Gson());
    }

    public j_2(Gson gson) {
        this.gson = gson;
    }

    public String f(Object src) {
        return gson.toJson(src);
    }

    public <T> T b(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
