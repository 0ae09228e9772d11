package app.callback;

import android.content.Context;
import android.content.SharedPreferences;

import databinding.WindowListAppsItemBinding;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns one RemoteConfig per namespace and the process-wide file caches behind them.
 */
public class RemoteConfigManager {

    public static final Random random = new Random();

    public final Context context;

    /**
     * A {@link Executor} that is used to execute tasks in the background.
     */
    public final ExecutorService executor;

    public final y5.d_2 firebaseApp;

    public final j6.d_2 installations;

    public final z5.c_2 listener;

    public final i6.a_2<c6.a_2> provider;

    public final String projectId;


    /*
     * Tracks RemoteConfig instances by namespace.
     */
    public final Map<String, RemoteConfig> instances;

    public Map<String, String> defaultValues;


    public RemoteConfigManager(
            Context context,
            y5.d_2 firebaseApp,
            j6.d_2 installations,
            z5.c_2 listener,
            i6.a_2<c6.a_2> provider) {
        // One cached pool, shared by every RemoteConfig, fetch handler and config-value holder
        // created here.
        ExecutorService executorService = Executors.newCachedThreadPool();
        instances = new HashMap<>();
        defaultValues = new HashMap<>();

        this.context = context;
        this.executor = executorService;
        this.firebaseApp = firebaseApp;
        this.installations = installations;
        this.listener = listener;
        this.provider = provider;
        firebaseApp.a();
        this.projectId = firebaseApp.c.b;
        Tasks.call(executor, new h6.c_2(this));
    }

    public static boolean isDefaultApp(y5.d_2 firebaseApp) {
        firebaseApp.a();
        // True only when b equals "[DEFAULT]". This gates the analytics provider and the
        // activated-config listener.
        return firebaseApp.b.equals("[DEFAULT]");
    }

    /**
     * Returns the RemoteConfig for the given namespace, creating it on first use. The listener is
     * only kept for the "firebase" namespace of the default app.
     */
    public synchronized RemoteConfig get(
            y5.d_2 firebaseApp,
            String namespace,
            j6.d_2 installations,
            z5.c_2 listener,
            Executor executor,
            q6.d_2 fetchedConfigsCache,
            q6.d_2 activatedConfigsCache,
            q6.d_2 defaultConfigsCache,
            com.google.firebase.remoteconfig.internal.a_2 fetchHandler,
            q6.i_2 activatedValues,
            com.google.firebase.remoteconfig.internal.b_2 settings) {
        // The first call per namespace wins; later calls return the stored instance and ignore
        // every other argument. A null namespace throws NullPointerException at the equals below.
        if (!instances.containsKey(namespace)) {
            Context context = this.context;
            final boolean isDefaultApp =
                    namespace.equals("firebase")
                            && isDefaultApp(firebaseApp);

            // The listener is dropped for other namespaces and for non-default apps.
            if (!isDefaultApp) {
                listener = null;
            }

            RemoteConfig remoteConfig =
                    new RemoteConfig(
                            context,
                            firebaseApp,
                            installations,
                            listener,
                            executor,
                            fetchedConfigsCache,
                            activatedConfigsCache,
                            defaultConfigsCache,
                            fetchHandler,
                            activatedValues,
                            settings);
            // Runs once per namespace, after construction and before the instance is stored.
            activatedConfigsCache.b();
            defaultConfigsCache.b();
            fetchedConfigsCache.b();
            instances.put(namespace, remoteConfig);
        }
        return instances.get(namespace);
    }

    /*
     * Returns the cache client for the given namespace and file, creating it and its storage
     * client when they don't exist yet.
     */
    public final q6.d_2 getStorage(String firebaseNamespace, String fileName) {

        // Example: project "p1", namespace "firebase", file "fetch" gives
        // "frc_p1_firebase_fetch.json".
        String uniqueFileName =
                String.format("%s_%s_%s_%s.json", "frc", this.projectId, firebaseNamespace, fileName);

        ExecutorService preferencesExecutor = Executors.newCachedThreadPool();
        Context context = this.context;
        q6.j_2 storageClient;
        // Storage clients are process-wide, one per file name. The class lock stops two callers
        // from creating two clients for the same file.
        synchronized (q6.j_2.class) {
            Map<String, q6.j_2> storageClients = q6.j_2.c;
            if (!storageClients.containsKey(uniqueFileName)) {
                q6.j_2 newStorageClient = new q6.j_2(context, uniqueFileName);
                storageClients.put(uniqueFileName, newStorageClient);
            }
            storageClient = storageClients.get(uniqueFileName);
        }
        q6.d_2 cacheClient;
        // Cache clients are shared the same way, keyed by the storage client's b, so each file
        // gets one cache client.
        synchronized (q6.d_2.class) {
            String storageFileName = storageClient.b;
            Map<String, q6.d_2> cacheClients = q6.d_2.d;
            if (!cacheClients.containsKey(storageFileName)) {
                q6.d_2 newCacheClient = new q6.d_2(preferencesExecutor, storageClient);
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
        // Held for the whole build so concurrent callers don't interleave listener registration
        // with instance creation.
        synchronized (this) {
            q6.d_2 fetchedCache = getStorage("firebase", "fetch");
            q6.d_2 activatedCache =
                    getStorage("firebase", "activate");
            q6.d_2 defaultsCache = getStorage("firebase", "defaults");

            // Mode 0 is Context.MODE_PRIVATE. Example name: "frc_p1_firebase_settings".
            SharedPreferences frcSharedPreferences = this.context.getSharedPreferences(
                    String.format(
                            "%s_%s_%s_%s",
                            "frc",
                            this.projectId,
                            "firebase",
                            "settings"),
                    0);
            com.google.firebase.remoteconfig.internal.b_2 settings =
                    new com.google.firebase.remoteconfig.internal.b_2(frcSharedPreferences);
            // Built fresh on every call. If the "firebase" instance already exists, get returns it
            // and this object, with its listener, is discarded.
            q6.i_2 configValues = new q6.i_2(this.executor, activatedCache, defaultsCache);

            y5.d_2 app = this.firebaseApp;
            i6.a_2<c6.a_2> deferred = this.provider;

            WindowListAppsItemBinding abtListener = null;
            if (isDefaultApp(app)) {
                abtListener = new WindowListAppsItemBinding(deferred);
            }

            // Registered only for the default app.
            if (abtListener != null) {
                ActivatedConfigListener consumer = new ActivatedConfigListener(abtListener);
                // getString holds this same lock while notifying listeners.
                synchronized (configValues.a) {
                    configValues.a.add(consumer);
                }
            }

            return get(
                    firebaseApp,
                    "firebase",
                    this.installations,
                    this.listener,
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
    public synchronized com.google.firebase.remoteconfig.internal.a_2 createFetchHandler(
            String namespace, q6.d_2 fetchedCache, com.google.firebase.remoteconfig.internal.b_2 settings) {
        // Non-default apps get EmptyProvider, whose get always returns null.
        i6.a_2 analyticsProvider = isDefaultApp(this.firebaseApp) ? this.provider : EmptyProvider.INSTANCE;
        this.firebaseApp.a();
        String apiKey = this.firebaseApp.c.a;
        this.firebaseApp.a();
        String projectId = this.firebaseApp.c.b;
        // Timeouts come from the stored settings under "fetch_timeout_in_seconds", or 60 when
        // unset.
        return new com.google.firebase.remoteconfig.internal.a_2(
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
                        settings.a.getLong("fetch_timeout_in_seconds", 60L),
                        settings.a.getLong("fetch_timeout_in_seconds", 60L)),
                settings,
                this.defaultValues);
    }

}
