package app.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * A shortcut on the Shortcuts and WhatsApp panels, stored as JSON. iconData is a Base64 PNG, or
 * "" when the icon comes from the app or a fixed drawable. action, data and the component
 * (packageName, className) make the Intent that opens it; the "result" extra of the location
 * picker carries one.
 */
public class ShortcutItem implements Parcelable {
    public String label;
    public String iconData;
    public String action;
    public String data;
    public String packageName;
    public String className;

    public ShortcutItem(String label, String action, String data) {
        this.label = label;
        this.action = action;
        this.data = data;
    }

    protected ShortcutItem(Parcel in) {
        label = in.readString();
        iconData = in.readString();
        action = in.readString();
        data = in.readString();
        packageName = in.readString();
        className = in.readString();
    }

    /**
     * The icon as iconData keeps it: a Base64 PNG.
     */
    public static String encodeIcon(Bitmap icon) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(iconData);
        dest.writeString(action);
        dest.writeString(data);
        dest.writeString(packageName);
        dest.writeString(className);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortcutItem> CREATOR = new Creator<ShortcutItem>() {
        @Override
        public ShortcutItem createFromParcel(Parcel in) {
            return new ShortcutItem(in);
        }

        @Override
        public ShortcutItem[] newArray(int size) {
            return new ShortcutItem[size];
        }
    };
}
