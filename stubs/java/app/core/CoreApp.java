// Stand-in for Firebase core's FirebaseApp as the app reaches it: the default app, its deleted check and its
// component registry (which gives Remote Config's RemoteConfigManager).
package app.core;

import android.content.Context;

import app.callback.RemoteConfigManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class CoreApp extends y5.d_2 {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public static CoreApp instance;

    public final Components components;

    public CoreApp(Context context, String name, y5.j_2 options) {
        super(context, name, options);
        this.components = new Components();
        components.register(j6.d_2.class, () -> new j6.d_2() {
        });
        components.register(z5.c_2.class, z5.c_2::new);
        // No analytics in this build, so the analytics provider gives null.
        components.register(RemoteConfigManager.class, () -> new RemoteConfigManager(
                context, this, components.get(j6.d_2.class), components.get(z5.c_2.class), () -> null));
    }

    /**
     * Makes the default app from the string resources of the given context's application, once per
     * application.
     */
    public static synchronized CoreApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new CoreApp(appContext, DEFAULT_APP_NAME, y5.j_2.fromResource(appContext));
        }
        return instance;
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: call CoreApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public void checkNotDeleted() {
        a();
    }

    /** The app's components, each made once, on first use. */
    public static final class Components {

        public final Map<Class<?>, Supplier<?>> factories = new HashMap<>();

        public final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> void register(Class<T> type, Supplier<? extends T> factory) {
            factories.put(type, factory);
        }

        public synchronized <T> T get(Class<T> type) {
            Object component = instances.get(type);
            if (component == null) {
                component = factories.get(type).get();
                instances.put(type, component);
            }
            return type.cast(component);
        }
    }
}
