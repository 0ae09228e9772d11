/*
 * Persists the app's item lists (windows, shared items, shortcuts, contacts, tool panels) as JSON
 * strings in the default SharedPreferences, plus two boolean flags. Each load method reads one
 * key, parses it with Gson into an ArrayList and returns a new empty list when parsing yields
 * null. The two save methods call the matching load, drop a stored entry equal to the new item,
 * append the item and write the whole list back. As a result a re-saved item moves to the end
 * rather than being stored twice.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.json.PackageInfoTypeAdapter;
import app.adapters.WindowPackageInfoAdapter;
import app.model.AppItem;
import model.Contact;
import app.model.PanelItem;
import app.model.ShortcutItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class CollectionStore {
    /**
     * Shared static handle, reassigned at the start of every method to the default preferences of
     * whichever context was passed last.
     */
    public static SharedPreferences prefs;
    public static ArrayList<PanelItem> loadWindows(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Windows hold PackageInfo values, which Gson is told to convert through this adapter. The
        // adapter is built with the application context, not the caller's context.
        gsonBuilder.registerTypeAdapter(PackageInfo.class, new WindowPackageInfoAdapter(context.getApplicationContext()));
        Gson gson = gsonBuilder.create();
        String jsonText = prefs.getString("MyWindowsPref", "");
        Type type = new TypeToken<ArrayList<PanelItem>>() {
        }.getType();
        // A missing key yields the empty-string default, and Gson returns null for empty input, so
        // the caller gets a fresh empty list. Otherwise the JSON is parsed a second time for the
        // returned value.
        if (gson.fromJson(jsonText, type) == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(jsonText, type);
    }
    public static void saveWindow(PanelItem item, Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        ArrayList<PanelItem> windows = loadWindows(context);
        Gson gson = new Gson();
        if (windows == null) {
            windows = new ArrayList<>();
        }
        for (int i = 0; i < windows.size(); i++) {
            // Matches on id rather than on object equality, so an edited window with the same id
            // replaces its stored copy. For example, ids [a, b] plus a new a become [b, a].
            if (item.id.equals(windows.get(i).id)) {
                windows.remove(windows.get(i));
            }
        }
        windows.add(item);
        editor.putString("MyWindowsPref", gson.toJson(windows));
        editor.apply();
    }
    public static ArrayList<AppItem> loadSharedItems(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(PackageInfo.class, new PackageInfoTypeAdapter(context.getApplicationContext()));
        Gson gson = gsonBuilder.create();
        // Unlike loadWindows, a missing key defaults to null here. Gson also returns null for a
        // null string, so the empty-list path is taken the same way.
        String jsonText = prefs.getString("MySharedPrefs", null);
        Type type = new TypeToken<ArrayList<AppItem>>() {
        }.getType();
        if (gson.fromJson(jsonText, type) == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(jsonText, type);
    }


    public static ArrayList<ShortcutItem> loadShortcuts(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(PackageInfoTypeAdapter.class, new PackageInfoTypeAdapter(context.getApplicationContext()));
        Gson gson = gsonBuilder.create();
        String jsonText = prefs.getString("MyShortcutPref", null);
        Type type = new TypeToken<ArrayList<ShortcutItem>>() {
        }.getType();
        if (gson.fromJson(jsonText, type) == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(jsonText, type);
    }

    public static ArrayList<Contact> loadContacts(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(PackageInfoTypeAdapter.class, new PackageInfoTypeAdapter(context.getApplicationContext()));
        Gson gson = gsonBuilder.create();
        String jsonText = prefs.getString("MyContactsPref", null);
        Type type = new TypeToken<ArrayList<Contact>>() {
        }.getType();
        if (gson.fromJson(jsonText, type) == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(jsonText, type);
    }
    public static ArrayList<String> loadToolsPanels(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // Plain strings need no type adapter, so a default Gson instance is enough.
        String jsonText = prefs.getString("MyToolsPanels", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        if (gson.fromJson(jsonText, type) == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(jsonText, type);
    }

    public static ArrayList<ShortcutItem> loadWhatsAppShortcuts(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(PackageInfoTypeAdapter.class, new PackageInfoTypeAdapter(context.getApplicationContext()));
        Gson gson = gsonBuilder.create();
        String jsonText = prefs.getString("MyWhatsAppShortcutPref", null);
        Type type = new TypeToken<ArrayList<ShortcutItem>>() {
        }.getType();
        if (gson.fromJson(jsonText, type) == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(jsonText, type);
    }

    public static boolean isOverlayEnabled(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Overlay stays off until setOverlayEnabled stores true.
        return prefs.getBoolean("overlay", false);
    }

    public static boolean isFirstLaunch(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when the flag has never been stored.
        return prefs.getBoolean("firstLaunch", false);
    }

    public static void setOverlayEnabled(boolean enabled, Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("overlay", enabled);
        editor.apply();
    }

    public static void saveToolsPanel(String item, Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        ArrayList<String> panelList = loadToolsPanels(context);
        if (panelList == null) {
            panelList = new ArrayList<>();
        }
        for (int i = 0; i < panelList.size(); i++) {
            // Compares whole strings, so ["a", "b"] followed by saving "a" is stored as ["b",
            // "a"].
            if (item.equals(panelList.get(i))) {
                panelList.remove(panelList.get(i));
            }
        }
        Gson gson = new Gson();
        panelList.add(item);
        editor.putString("MyToolsPanels", gson.toJson(panelList));
        editor.apply();

    }
}
