/*
 * Holds the fields of one launcher shortcut and turns them into a ShortcutInfoCompat.
 * ShortcutRegistry.addDynamicShortcuts calls it once per builder.
 */
package app.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * The parts of one launcher shortcut, set field by field; toShortcutInfo makes the shortcut.
 */
public class ShortcutBuilder {
    public Context context;
    public String id;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public IconCompat icon;
    public Intent[] intents;
    public PersistableBundle extras;

    public ShortcutInfoCompat toShortcutInfo() {
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(shortLabel)
                .setIntents(intents);
        // Long label and icon are optional. A null one is skipped, not passed, so that part of the
        // shortcut stays unset.
        if (longLabel != null) {
            builder.setLongLabel(longLabel);
        }
        if (icon != null) {
            builder.setIcon(icon);
        }
        return builder.build();
    }
}
