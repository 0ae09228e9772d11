// Stand-in for Firebase core's FirebaseApp: the default app, its name, its options, its deleted check and its
// component registry (which gives Remote Config's RemoteConfigManager).
package com.google.firebase;

import android.content.Context;

import app.callback.RemoteConfigManager;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public static FirebaseApp instance;

    public final Context context;

    /** The app's name; "[DEFAULT]" for the default app. */
    public final String name;

    /** The app's options. */
    public final FirebaseOptions options;

    public final AtomicBoolean deleted = new AtomicBoolean();

    public final Components components;

    public FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
        this.components = new Components();
        components.register(FirebaseInstallationsApi.class, () -> new FirebaseInstallationsApi() {
        });
        components.register(FirebaseABTesting.class, FirebaseABTesting::new);
        // No analytics in this build, so the analytics provider gives null.
        components.register(RemoteConfigManager.class, () -> new RemoteConfigManager(
                context, this, components.get(FirebaseInstallationsApi.class), components.get(FirebaseABTesting.class),
                () -> null));
    }

    /**
     * Makes the default app from the string resources of the given context's application, once per
     * application.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseApp(appContext, DEFAULT_APP_NAME, FirebaseOptions.fromResource(appContext));
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    /** Throws when the app was deleted. */
    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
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
