package app.json;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Stores a PackageInfo as its package name and reads it back from the PackageManager. A package
 * that is no longer installed reads as null.
 */
public class PackageInfoTypeAdapter extends TypeAdapter<PackageInfo> {
    public final Context context;

    public PackageInfoTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void write(JsonWriter out, PackageInfo value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.packageName);
        }
    }

    @Override
    public PackageInfo read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(in.nextString(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
