package app.shortcuts;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's record of the dynamic shortcuts it has published (the system keeps its own).
 */
public class ShortcutRegistry {

    /** The manifest's shortcut listeners, looked up once per process; null until then. */
    public static List<ShortcutListener> shortcutListeners;

    public static ShortcutRegistry instance;

    public final List<ShortcutInfoCompat> shortcuts = new ArrayList<>();

    public static synchronized ShortcutRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ShortcutRegistry();
        }
        return instance;
    }

    public synchronized void clearDynamicShortcuts() {
        shortcuts.clear();
    }

    public synchronized void addDynamicShortcuts(List<ShortcutBuilder> builders) {
        for (ShortcutBuilder builder : builders) {
            shortcuts.add(builder.toShortcutInfo());
        }
    }
}
