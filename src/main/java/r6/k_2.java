package r6;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * GsonBuilder under its short name: b registers a type adapter, a builds the Gson.
 */
public final class k_2 {
    public final GsonBuilder builder = new GsonBuilder();

    public k_2 b(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public j_2 a() {
        return new j_2(builder.create());
    }
}
