package app.shortcuts;

/**
 * A listener that the app's manifest names (meta-data "androidx.core.content.pm.shortcut_listener_impl")
 * to be told of the dynamic shortcuts; made through its static getInstance(Context).
 */
public abstract class ShortcutListener {
}
