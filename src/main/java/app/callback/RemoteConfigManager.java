/*
 * Builds and caches one RemoteConfig per namespace, wiring each to file-backed caches, a metadata
 * client and a fetch handler. The constructor creates a cached thread pool, reads the app's
 * applicationId and schedules GetDefaultConfigTask on that pool without waiting for it. getDefault
 * makes the "firebase" caches through getStorage, builds the settings and parameter handler, adds
 * the personalization listener for the default app, then calls createFetchHandler and get. get
 * stores the instance under its namespace on first call. Storage and cache clients are shared
 * across callers through the static clientInstances maps, keyed by file name.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.GetDefaultConfigTask;
import com.google.firebase.remoteconfig.internal.ActivatedConfigListener;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.Personalization;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RemoteConfigManager {

    /**
     * One static generator shared by every fetch handler this class builds; EmptyProvider.get also
     * reads it.
     */
    public static final Random random = new Random();

    public final Context context;

    /**
     * A {@link Executor} that is used to execute tasks in the background.
     */
    public final ExecutorService executor;

    public final FirebaseApp firebaseApp;

    public final FirebaseInstallationsApi installations;

    public final FirebaseABTesting firebaseAbt;

    /**
     * Analytics provider handed to fetch handlers and personalization, but only when the app is
     * the default app.
     */
    public final Provider<AnalyticsConnector> provider;

    /**
     * Set from options.applicationId; it forms the second part of every storage file name and the
     * settings preferences name.
     */
    public final String projectId;


    /*
     * Tracks RemoteConfig instances by namespace.
     */
    public final Map<String, RemoteConfig> instances;

    /**
     * Handed to each fetch handler that createFetchHandler builds.
     */
    public Map<String, String> defaultValues;


    public RemoteConfigManager(
            Context context,
            FirebaseApp firebaseApp,
            FirebaseInstallationsApi installations,
            FirebaseABTesting firebaseAbt,
            Provider<AnalyticsConnector> provider) {
        // The same pool runs the startup task and is passed to the parameter handler, the fetch
        // handler and every RemoteConfig.
        ExecutorService executorService = Executors.newCachedThreadPool();
        instances = new HashMap<>();
        defaultValues = new HashMap<>();

        this.context = context;
        this.executor = executorService;
        this.firebaseApp = firebaseApp;
        this.installations = installations;
        this.firebaseAbt = firebaseAbt;
        this.provider = provider;
        // Fails before options is read if the app was already deleted.
        firebaseApp.checkNotDeleted();
        this.projectId = firebaseApp.options.applicationId;
        // Scheduled last, after every field is set, because the task receives this manager; the
        // returned Task is not kept.
        Tasks.call(executor, new GetDefaultConfigTask(this));
    }

    public static boolean isDefaultApp(FirebaseApp firebaseApp) {
        // Throws before the name check if the app was deleted.
        firebaseApp.checkNotDeleted();
        // True only when name equals "[DEFAULT]". This gates the analytics provider and the
        // activated-config listener.
        return firebaseApp.name.equals("[DEFAULT]");
    }

    /**
     * Returns the RemoteConfig for the given namespace, creating it on first use. The firebaseAbt is
     * only kept for the "firebase" namespace of the default app.
     */
    public synchronized RemoteConfig get(
            FirebaseApp firebaseApp,
            String namespace,
            FirebaseInstallationsApi installations,
            FirebaseABTesting firebaseAbt,
            Executor executor,
            ConfigCacheClient fetchedConfigsCache,
            ConfigCacheClient activatedConfigsCache,
            ConfigCacheClient defaultConfigsCache,
            ConfigFetchHandler fetchHandler,
            ConfigGetParameterHandler activatedValues,
            ConfigMetadataClient settings) {
        // The namespace map is only filled here, so each namespace gets one instance for the life
        // of the manager.
        if (!instances.containsKey(namespace)) {
            Context context = this.context;
            // Example: namespace "firebase" on an app named "[DEFAULT]" gives true; namespace
            // "firebase" on any other app name gives false.
            final boolean isDefaultApp =
                    namespace.equals("firebase")
                            && isDefaultApp(firebaseApp);

            // The firebaseAbt is dropped for other namespaces and for non-default apps.
            if (!isDefaultApp) {
                firebaseAbt = null;
            }

            RemoteConfig remoteConfig =
                    new RemoteConfig(
                            context,
                            firebaseApp,
                            installations,
                            firebaseAbt,
                            executor,
                            fetchedConfigsCache,
                            activatedConfigsCache,
                            defaultConfigsCache,
                            fetchHandler,
                            activatedValues,
                            settings);
            // Each cache's get is called once, only when the instance is first created, and its
            // return value is ignored.
            activatedConfigsCache.get();
            defaultConfigsCache.get();
            fetchedConfigsCache.get();
            instances.put(namespace, remoteConfig);
        }
        // On later calls with an existing namespace, every other argument is ignored and the first
        // instance is returned.
        return instances.get(namespace);
    }

    /*
     * Returns the cache client for the given namespace and file, creating it and its storage
     * client when they don't exist yet.
     */
    public final ConfigCacheClient getStorage(String firebaseNamespace, String fileName) {

        // Example: applicationId "p1", namespace "firebase" and file "fetch" give
        // "frc_p1_firebase_fetch.json".
        String uniqueFileName =
                String.format("%s_%s_%s_%s.json", "frc", this.projectId, firebaseNamespace, fileName);

        // A fresh pool is made on every call but only reaches a cache client when one is newly
        // created for this file.
        ExecutorService preferencesExecutor = Executors.newCachedThreadPool();
        Context context = this.context;
        ConfigStorageClient storageClient;
        // Locking on the class makes check-then-put atomic, so two callers for the same file name
        // end up sharing one storage client.
        synchronized (ConfigStorageClient.class) {
            Map<String, ConfigStorageClient> storageClients = ConfigStorageClient.clientInstances;
            if (!storageClients.containsKey(uniqueFileName)) {
                ConfigStorageClient newStorageClient = new ConfigStorageClient(context, uniqueFileName);
                storageClients.put(uniqueFileName, newStorageClient);
            }
            storageClient = storageClients.get(uniqueFileName);
        }
        ConfigCacheClient cacheClient;
        // Cache clients are shared the same way, keyed by the storage client's fileName, so each file
        // gets one cache client.
        synchronized (ConfigCacheClient.class) {
            String storageFileName = storageClient.fileName;
            Map<String, ConfigCacheClient> cacheClients = ConfigCacheClient.clientInstances;
            if (!cacheClients.containsKey(storageFileName)) {
                ConfigCacheClient newCacheClient = new ConfigCacheClient(preferencesExecutor, storageClient);
                cacheClients.put(storageFileName, newCacheClient);
            }
            cacheClient = cacheClients.get(storageFileName);
        }
        return cacheClient;
    }

    /*
     * Returns the RemoteConfig for the "firebase" namespace.
     */
    public RemoteConfig getDefault() {
        // get and createFetchHandler also lock this object; Java monitors are reentrant, so the
        // nested calls don't block.
        synchronized (this) {
            // The three file names keep fetched, activated and default configs apart under the
            // same namespace.
            ConfigCacheClient fetchedCache = getStorage("firebase", "fetch");
            ConfigCacheClient activatedCache =
                    getStorage("firebase", "activate");
            ConfigCacheClient defaultsCache = getStorage("firebase", "defaults");

            // Example name: "frc_p1_firebase_settings".
            SharedPreferences frcSharedPreferences = this.context.getSharedPreferences(
                    String.format(
                            "%s_%s_%s_%s",
                            "frc",
                            this.projectId,
                            "firebase",
                            "settings"),
                    Context.MODE_PRIVATE);
            // createFetchHandler reads the fetch timeout from this client's stored metadata.
            ConfigMetadataClient settings =
                    new ConfigMetadataClient(frcSharedPreferences);
            // Lookups read the activated cache first and fall back to the defaults cache, as
            // RemoteConfig.getString shows.
            ConfigGetParameterHandler configValues = new ConfigGetParameterHandler(this.executor, activatedCache, defaultsCache);

            FirebaseApp app = this.firebaseApp;
            Provider<AnalyticsConnector> analyticsProvider = this.provider;

            Personalization personalization = null;
            // Personalization stays null for non-default apps, which also skips the listener
            // below.
            if (isDefaultApp(app)) {
                personalization = new Personalization(analyticsProvider);
            }

            // Registered only for the default app.
            if (personalization != null) {
                ActivatedConfigListener consumer = new ActivatedConfigListener(personalization);
                synchronized (configValues.listeners) {
                    configValues.listeners.add(consumer);
                }
            }

            // The fetch handler, settings and parameter handler are built on every call, yet get
            // returns the cached instance whenever "firebase" already exists.
            return get(
                    firebaseApp,
                    "firebase",
                    this.installations,
                    this.firebaseAbt,
                    this.executor,
                    fetchedCache,
                    activatedCache,
                    defaultsCache,
                    createFetchHandler(
                            "firebase", fetchedCache, settings),
                    configValues,
                    settings);
        }
    }

    /**
     * Creates the fetch handler for the given namespace.
     */
    public synchronized ConfigFetchHandler createFetchHandler(
            String namespace, ConfigCacheClient fetchedCache, ConfigMetadataClient settings) {
        // Non-default apps get EmptyProvider, so their fetch handler never receives the analytics
        // provider.
        Provider analyticsProvider = isDefaultApp(this.firebaseApp) ? this.provider : EmptyProvider.INSTANCE;
        // Each options read is preceded by a deleted-app check.
        this.firebaseApp.checkNotDeleted();
        String apiKey = this.firebaseApp.options.apiKey;
        this.firebaseApp.checkNotDeleted();
        String projectId = this.firebaseApp.options.applicationId;
        // Both timeout arguments come from the same stored key, defaulting to 60 when it is
        // absent.
        return new ConfigFetchHandler(
                this.installations,
                analyticsProvider,
                /* executorService= */ this.executor,
                DefaultClock.getInstance(),
                random,
                fetchedCache,
                new ConfigFetchHttpClient(
                        this.context,
                        projectId,
                        apiKey,
                        namespace,
                        settings.frcMetadata.getLong("fetch_timeout_in_seconds", 60L),
                        settings.frcMetadata.getLong("fetch_timeout_in_seconds", 60L)),
                settings,
                this.defaultValues);
    }

}
