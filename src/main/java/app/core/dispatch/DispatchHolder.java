/*
 * Packs many small callback and helper roles into one class. The kind number set by each
 * constructor decides what the untyped slots first and second hold, and which of the implemented
 * methods can run for that holder. Methods cast the slots to the types their kind stored, so
 * calling a method meant for another kind throws a ClassCastException or NullPointerException.
 * handleResult, onError, notifyReady, toString and onAdFailedToLoad switch on kind to route a
 * value or failure. Other kinds hold a resource lookup, a Base64 encoder, a failure map, a
 * database helper or an offline ping, each served by the method that casts to those types.
 */
package app.core.dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Pair;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.google.android.gms.ads.internal.util.AdUtil;
import com.google.android.gms.ads.mediation.MediationAdapterListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.AdWebViewClient;
import com.google.android.gms.internal.ads.AdWebViewHost;
import com.google.android.gms.internal.ads.CrashReporter;
import com.google.android.gms.internal.ads.EventReporter;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.JsEngineState;
import com.google.android.gms.internal.ads.ReadyNotifier;
import com.google.android.gms.internal.ads.ResponseChainCompletion;
import com.google.android.gms.internal.ads.RuntimeState;
import com.google.android.gms.internal.ads.TaskQueue;
import com.jsibbold.zoomage.ZoomageView;

import calnodex.sidebar.edge.panel.R;

import app.ads.overlay.AdLoadCallback;
import app.ads.overlay.AdResponseHandler;
import app.ads.overlay.AdapterCallException;
import app.ads.overlay.AdapterResponses;
import app.ads.overlay.AsyncResult;
import app.ads.overlay.CacheDirSupplier;
import app.ads.overlay.Callback;
import app.ads.overlay.Caller;
import app.ads.overlay.Config;
import app.ads.overlay.DeliveryRequest;
import app.ads.overlay.DeliveryTarget;
import app.ads.overlay.DispatchTask;
import app.ads.overlay.EngineFailureListener;
import app.ads.overlay.EngineHandle;
import app.ads.overlay.FallbackFunction;
import app.ads.overlay.Flags;
import app.ads.overlay.FutureSource;
import app.ads.overlay.InterstitialAdapter;
import app.ads.overlay.InterstitialBundle;
import app.ads.overlay.InterstitialLoader;
import app.ads.overlay.InterstitialShower;
import app.ads.overlay.ListeningExecutor;
import app.ads.overlay.LoadError;
import app.ads.overlay.LoadErrorListener;
import app.ads.overlay.LoadingState;
import app.ads.overlay.MediationAdapterWrapper;
import app.ads.overlay.MediationListener;
import app.ads.overlay.OfflineDatabaseHelper;
import app.ads.overlay.OfflinePing;
import app.ads.overlay.OfflinePingStore;
import app.ads.overlay.PendingSource;
import app.ads.overlay.PostedTask;
import app.ads.overlay.PreparedListener;
import app.ads.overlay.QueryInfoCallback;
import app.ads.overlay.QueuedTask;
import app.ads.overlay.RemoteTextSource;
import app.ads.overlay.ResponseCollector;
import app.ads.overlay.ResultListener;
import app.ads.overlay.ScheduledEvent;
import app.ads.overlay.SdkInfo;
import app.ads.overlay.ShowFailedException;
import app.ads.overlay.ShowListener;
import app.ads.overlay.SignalListener;
import app.ads.overlay.ThrowableKey;
import app.ads.overlay.TransactionCallback;

import services.ServiceRegistry;

import futures.CallbackRunnable;
import futures.EmptyResultRunnable;

import support.DatabaseOpener;
import support.Logger;
import support.OfflinePingScheduler;
import support.PendingLoad;

import com.google.android.gms.dynamic.ObjectWrapper;

import results.PendingValue;

import tasks.TaskHandle;

import sqlite.StatementProgram;

import mediation.AdFailureListener;

import listeners.EventForwarder;

import com.google.android.gms.ads.AdError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.NextResponseStep;
import app.web.RequestIdCache;
import app.web.SignalGenerator;
import app.web.SignalResult;

/**
 * Implements every listener interface at once, but only the methods whose casts match the types
 * stored for this holder's kind can run.
 */
public class DispatchHolder implements BindableQuery, LoadErrorListener, AdFailureListener, Callback, PreparedListener, InterstitialShower, MediationAdapterListener, Caller, EngineFailureListener, CacheDirSupplier {
    /**
     * Selects the role; every constructor sets it, and the switch statements in handleResult,
     * onError, toString, notifyReady and onAdFailedToLoad read it.
     */
    public int kind;
    /**
     * Its type depends on kind, for example the query text for kind 0, the callback for kinds 4
     * and 17, or the byte buffer for kind 8.
     */
    public Object first;
    /**
     * Its type depends on kind, for example the bind arguments for kind 0, the reference queue for
     * kind 28, or the task queue for kind 24.
     */
    public Object second;

    /**
     * Returns the query text stored by the kind 0 constructors; other kinds may keep a non-String
     * in first, which makes the cast throw.
     */
    @Override
    public String getValue() {
        return (String) this.first;
    }

    /** Binds every argument at its 1-based position according to its runtime type. */
    @Override
    public void bindArguments(SupportSQLiteProgram statement) {
        // A null array means the query has no arguments, so nothing is bound.
        Object[] arguments = (Object[]) this.second;
        if (arguments != null) {
            int length = arguments.length;
            int i = 0;
            while (i < length) {
                Object argument = arguments[i];
                // Incremented before binding so positions are 1-based: for arguments {null, "a",
                // true} this binds null at 1, "a" at 2 and the long 1 at 3.
                i++;
                // Float widens to double, Integer, Short and Byte widen to long, and Boolean
                // becomes 1 or 0, because the program only binds null, blob, double, long and
                // string.
                if (argument == null) {
                    ((StatementProgram) statement).program.bindNull(i);
                } else if (argument instanceof byte[]) {
                    ((StatementProgram) statement).program.bindBlob(i, (byte[]) argument);
                } else if (argument instanceof Float) {
                    ((StatementProgram) statement).program.bindDouble(i, ((Float) argument).doubleValue());
                } else if (argument instanceof Double) {
                    ((StatementProgram) statement).program.bindDouble(i, ((Double) argument).doubleValue());
                } else if (argument instanceof Long) {
                    ((StatementProgram) statement).program.bindLong(i, ((Long) argument).longValue());
                } else if (argument instanceof Integer) {
                    ((StatementProgram) statement).program.bindLong(i, ((Integer) argument).intValue());
                } else if (argument instanceof Short) {
                    ((StatementProgram) statement).program.bindLong(i, ((Short) argument).shortValue());
                } else if (argument instanceof Byte) {
                    ((StatementProgram) statement).program.bindLong(i, ((Byte) argument).byteValue());
                } else if (argument instanceof String) {
                    ((StatementProgram) statement).program.bindString(i, (String) argument);
                } else if (argument instanceof Boolean) {
                    ((StatementProgram) statement).program.bindLong(i, ((Boolean) argument).booleanValue() ? 1 : 0);
                } else {
                    // Any other type, such as a Character, stops binding here with the 1-based
                    // position in the message; earlier arguments stay bound.
                    throw new IllegalArgumentException("Cannot bind " + argument + " at index " + i
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    /**
     * Kind 8 builds a Base64 encoder, kind 28 builds the failure map with its reference queue, and
     * kind 29 leaves both slots null. Every other kind gets an empty HashMap in first for
     * getCachedMap.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 28) {
                if (kind != 29) {
                    this.first = new HashMap<>();
                    return;
                }
                return;
            }
            // Concurrency level 10 sizes the map for several concurrent writers;
            // getOrCreateFailures passes the queue in second to each key it stores.
            this.first = new ConcurrentHashMap<>(16, 0.75F, 10);
            this.second = new ReferenceQueue<>();
            return;
        }
        this.first = new ByteArrayOutputStream(4096);
        // The encoder writes URL-safe, unwrapped text into the byte stream in first, so toString
        // must close the encoder before reading that stream.
        this.second = new Base64OutputStream((ByteArrayOutputStream) this.first, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * Builds a query without arguments, for which bindArguments binds nothing.
     */
    public DispatchHolder(String query) {
        this(query, (Object[]) null);
    }

    /**
     * Kind 0 keeps the query text for getValue and its arguments for bindArguments.
     */
    public DispatchHolder(String query, Object[] arguments) {
        this.kind = 0;
        this.first = query;
        this.second = arguments;
    }

    /**
     * Kind 23 ignores the prepared flag; the loading state completes first, then the host and its
     * web view client are notified, in that order.
     */
    @Override
    public void onPreparedChanged(boolean prepared) {
        ((LoadingState) this.first).complete();
        ((AdWebViewHost) this.second).onPrepared();
        ((AdWebViewClient) ((AdWebViewHost) this.second).getWebViewClient()).onPrepared();
    }

    /**
     * Looks up a string resource by name in the package stored in first. getIdentifier returns 0
     * when no such resource exists, and that case becomes null here.
     */
    public String getStringResource(String name) {
        int identifier = ((Resources) this.second).getIdentifier(name, "string", (String) this.first);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.second).getString(identifier);
    }

    /**
     * Kind 11 keeps the context for getVolleyCacheDir and leaves first null so the directory is
     * computed lazily. Any other kind keeps the Resources and the package name that owns a known
     * string resource, which getStringResource searches.
     */
    public DispatchHolder(Context context, int kind) {
        this.kind = kind;
        if (kind != 11) {
            // The null check applies only to this branch; kind 11 stores the context as given.
            Objects.requireNonNull(context, "null reference");
            Resources resources = context.getResources();
            this.second = resources;
            this.first = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
            return;
        }
        this.second = context;
        this.first = null;
    }

    /**
     * Passing create as false only looks up, and returns null when nothing is stored. Passing create as true
     * always returns a list, creating one if needed.
     */
    public List<Throwable> getOrCreateFailures(Throwable throwable, boolean create) {
        // Drop entries whose keys have been garbage collected.
        while (true) {
            // Each polled reference is passed straight to remove as a map key, so the keys stored
            // below are the same reference objects that this queue returns.
            Reference cleared = ((ReferenceQueue) this.second).poll();
            if (cleared == null) {
                break;
            }
            ((ConcurrentHashMap) this.first).remove(cleared);
        }
        // This lookup key is built with a null queue and is only used for the get, never stored.
        List<Throwable> list = (List) ((ConcurrentHashMap) this.first).get(new ThrowableKey(throwable, null));
        // With create false the lookup result is returned as is, which may be null.
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        // Vector is synchronized, so several threads can append failures to the same list.
        Vector vector = new Vector(2);
        // putIfAbsent settles races: if another thread stored a list after the get above, that
        // list is returned and this new one is dropped. Only stored keys carry the reference
        // queue.
        List<Throwable> stored = (List) ((ConcurrentHashMap) this.first).putIfAbsent(new ThrowableKey(throwable, (ReferenceQueue) this.second), vector);
        return stored != null ? stored : vector;
    }

    /**
     * The HashMap in first is copied once and the unmodifiable copy is reused, so changes to first
     * after the first call are not reflected. Synchronization stops two first callers from each
     * building a copy.
     */
    public synchronized Map<String, String> getCachedMap() {
        if (this.second == null) {
            second = Collections.unmodifiableMap(new HashMap((Map) this.first));
        }
        return (Map) this.second;
    }

    /**
     * Kind 7: wraps this holder, the request and the constant 1 in a PostedTask and queues it on
     * the handler's thread.
     */
    public void postRunnable(DeliveryRequest runnable) {
        ((Handler) this.first).post(new PostedTask(this, runnable, 1));
    }

    /**
     * Kind 11: the File is computed on the first call and the same object is returned afterwards;
     * this only builds the path and does not create the directory.
     */
    @Override
    public File getVolleyCacheDir() {
        if (this.first == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    /**
     * Routes a success by kind. Kind 4 reports generated signals, 16 reports an event value, 17
     * chains adapter responses, 19 registers a signal listener, 24 returns a task to its queue,
     * and every other kind completes a scheduled event.
     */
    @Override
    public void handleResult(Object result) {
        switch (this.kind) {
            default:
                ((TaskHandle) this.second).scheduler.listener.onComplete((ScheduledEvent) this.first);
                return;
            case 4:
                SignalResult signalResult = (SignalResult) result;
                // When the flag turns query info generation off, the result is ignored and the
                // callback receives an error instead.
                if (Config.INSTANCE.flags.get(Flags.queryInfoEnabled).booleanValue()) {
                    try {
                        // A null result still counts as success: the callback gets three nulls and
                        // the event is logged with request id -1.
                        if (signalResult == null) {
                            ((QueryInfoCallback) this.first).onSuccess(null, null, null);
                            SignalGenerator.logEvent((SignalGenerator) this.second, "sgs", "rid", "-1");
                            return;
                        }
                        try {
                            JSONObject requestJson = new JSONObject(signalResult.request);
                            // A missing request_id key yields the empty default, so absent ids and
                            // empty ids both take the rid_missing path.
                            String requestId = requestJson.optString("request_id", "");
                            if (TextUtils.isEmpty(requestId)) {
                                Logger.logWarning("The request ID is empty in request JSON.");
                                ((QueryInfoCallback) this.first).onError("Internal error: request ID is empty in request JSON.");
                                SignalGenerator.logEvent((SignalGenerator) this.second, "sgf", "sgf_reason", "rid_missing");
                                return;
                            }
                            // When the flag is on, the request text is cached under its id with
                            // the current time; one lock covers both the put and prune, so pruning
                            // sees the new entry.
                            if (Config.INSTANCE.flags.get(Flags.cacheRequestIds).booleanValue()) {
                                RequestIdCache requestCache = ((SignalGenerator) this.second).requestCache;
                                String request = signalResult.request;
                                synchronized (requestCache) {
                                    requestCache.entries.put(requestId, new Pair<>(ServiceRegistry.INSTANCE.clock.now(), request));
                                    requestCache.prune();
                                }
                            }
                            ((QueryInfoCallback) this.first).onSuccess(signalResult.query, signalResult.request, signalResult.extra);
                            SignalGenerator.logEvent((SignalGenerator) this.second, "sgs", "rid", requestId);
                        } catch (JSONException e) {
                            Logger.logWarning("Failed to create JSON object from the request string.");
                            ((QueryInfoCallback) this.first).onError("Internal error for request JSON: " + e);
                            SignalGenerator.logEvent((SignalGenerator) this.second, "sgf", "sgf_reason", "request_invalid");
                        }
                    } catch (RemoteException e) {
                        Logger.logWarningWithCause("", e);
                    }
                } else {
                    try {
                        ((QueryInfoCallback) this.first).onError("QueryInfo generation has been disabled.");
                    } catch (RemoteException e) {
                        Logger.logVerbose("QueryInfo generation has been disabled." + e);
                    }
                }
                return;
            case 16:
                // Kind 16: the name in first and the value are formatted with the owner's source,
                // info and payload, passing false, and then sent to the owner's reporter.
                String value = (String) result;
                ((EventReporter) this.second).reporter.report(((EventReporter) this.second).formatter.format(((EventReporter) this.second).source, ((EventReporter) this.second).info, false, (String) this.first, value, ((EventReporter) this.second).info.payload));
                return;
            case 17:
                AdapterResponses responses = (AdapterResponses) result;
                ResponseCollector collector = (ResponseCollector) this.second;
                List futures = responses.futures;
                Callback callback = (Callback) this.first;
                // A null or empty list completes the callback on the collector's executor without
                // building a chain.
                if (futures == null || futures.isEmpty()) {
                    collector.executor.execute(new EmptyResultRunnable(callback));
                    return;
                }
                // Futures are chained in list order, starting from an already completed null.
                // Before each step, a failure of the chain so far goes to FallbackFunction. For
                // futures A and B this builds transform(catching(transform(catching(done), A)),
                // B).
                AsyncResult chain = Futures.immediateFuture(null);
                for (AsyncResult next : (List<AsyncResult>) futures) {
                    chain = Futures.transform(Futures.catching(chain, Throwable.class, new FallbackFunction(callback), collector.executor), new NextResponseStep(collector, callback, next), collector.executor);
                }
                // Once the whole chain settles, ResponseChainCompletion runs with the collector
                // and callback on the same executor.
                chain.addListener(new CallbackRunnable(chain, new ResponseChainCompletion(collector, callback)), collector.executor);
                return;
            case 19:
                ((AdWebViewHost) result).addSignalListener((String) this.first, (SignalListener) this.second);
                return;
            case 24:
                // Kind 24: under the queue lock the running slot is cleared and this task goes
                // back to the head of pending, so it is taken next. runNext starts it only when
                // the state is 1.
                synchronized (((TaskQueue) this.second)) {
                    ((TaskQueue) this.second).running = null;
                    ((TaskQueue) this.second).pending.addFirst((QueuedTask) this.first);
                    if (((TaskQueue) this.second).state == 1) {
                        ((TaskQueue) this.second).runNext();
                    }
                }
                return;
        }
    }

    /**
     * Kind 19: handleResult registers the listener on a host, and onError ignores failures for
     * this kind.
     */
    public DispatchHolder(String name, SignalListener listener) {
        this.kind = 19;
        this.first = name;
        this.second = listener;
    }

    /**
     * Mirrors handleResult's routing for failures. Kind 19 ignores the throwable, and kind 24 only
     * frees the running slot without re-queueing the task.
     */
    @Override
    public void onError(Throwable throwable) {
        switch (this.kind) {
            case 4:
                String message = throwable.getMessage();
                RuntimeState state = ServiceRegistry.INSTANCE.runtimeState;
                // The throwable goes to the crash reporter before the failure event is logged with
                // the raw message.
                CrashReporter.get(state.context, state.versionInfo).report(throwable, "SignalGeneratorImpl.generateSignals");
                SignalGenerator.logEvent((SignalGenerator) this.second, "sgf", "sgf_reason", message);
                try {
                    String errorText;
                    // String.valueOf turns a null message into "null", so only an empty message
                    // takes the bare branch. "timeout" gives "Internal error. timeout", null gives
                    // "Internal error. null", and "" gives "Internal error. ".
                    String messageText = String.valueOf(message);
                    if (messageText.length() != 0) {
                        errorText = "Internal error. ".concat(messageText);
                        ((QueryInfoCallback) this.first).onError(errorText);
                        return;
                    }
                    errorText = new String("Internal error. ");
                    ((QueryInfoCallback) this.first).onError(errorText);
                    return;
                } catch (RemoteException e) {
                    Logger.logWarningWithCause("", e);
                    return;
                }
            case 16:
                ((EventReporter) this.second).reporter.report(((EventReporter) this.second).formatter.format(((EventReporter) this.second).source, ((EventReporter) this.second).info, false, (String) this.first, null, ((EventReporter) this.second).info.payload));
                return;
            case 17:
                ((Callback) this.first).onError(throwable);
                ResponseCollector.complete((ResponseCollector) this.second);
                return;
            case 19:
                return;
            case 24:
                synchronized (((TaskQueue) this.second)) {
                    ((TaskQueue) this.second).running = null;
                }
                return;
            default:
                ((TaskHandle) this.second).scheduler.listener.onFailure((ScheduledEvent) this.first, throwable);
                return;
        }
    }

    /** For kind 8 this closes the streams and returns the collected Base64 text once. */
    @Override
    public String toString() {
        // Kind 10 returns the text fetched at construction, which is null if that fetch failed.
        // Kinds other than 8 and 10 use Object's default.
        int kind = this.kind;
        if (kind != 8) {
            return kind != 10 ? super.toString() : (String) this.first;
        }
        // The encoder is closed first because closing writes its buffered input and padding into
        // the byte stream; reading earlier could lose the final characters.
        try {
            ((Base64OutputStream) this.second).close();
        } catch (IOException e) {
            Logger.logWarningWithCause("HashManager: Unable to convert to Base64.", e);
        }
        String result;
        try {
            ((ByteArrayOutputStream) this.first).close();
            // Closing a ByteArrayOutputStream keeps its contents, so toString still returns the
            // encoded text.
            result = ((ByteArrayOutputStream) this.first).toString();
        } catch (IOException e) {
            Logger.logWarningWithCause("HashManager: Unable to convert to Base64.", e);
            // If closing fails, the result is an empty string rather than partial output.
            result = "";
        } finally {
            // Both slots are cleared on every path, so the encoder and buffer are not reused after
            // this call.
            this.first = null;
            this.second = null;
        }
        return result;
    }

    /**
     * Kind 2: onLoadFailed logs the url and completes this pending load with null.
     */
    public DispatchHolder(String url, PendingLoad load) {
        this.kind = 2;
        this.first = url;
        this.second = load;
    }

    @Override
    public void onLoadFailed(LoadError error) {
        // The extra 21 characters cover the 20-character prefix plus the newline. String.valueOf
        // counts a null url as the 4 characters of "null", which is what append writes.
        String url = (String) this.first;
        String errorText = error.toString();
        int urlLength = String.valueOf(url).length();
        int errorLength = String.valueOf(errorText).length();
        StringBuilder sb = new StringBuilder(urlLength + 21 + errorLength);
        sb.append("Failed to load URL: ");
        sb.append(url);
        sb.append("\n");
        sb.append(errorText);
        Logger.logWarning(sb.toString());
        ((PendingLoad) this.second).complete(null);
    }

    /**
     * Kind 20: opens the database on the executor and, once that future completes, runs the
     * transaction callback on the same executor. This method does not wait for either step.
     */
    public void runInTransaction(Caller<SQLiteDatabase, Void> transaction) {
        ListeningExecutor executor = (ListeningExecutor) this.second;
        OfflineDatabaseHelper helper = (OfflineDatabaseHelper) this.first;

        AsyncResult opened = executor.submit(new DatabaseOpener(helper));
        opened.addListener(new CallbackRunnable(opened, new TransactionCallback(transaction)), ((ListeningExecutor) this.second));
    }

    /** Stores the offline ping and asks for the offline ping sender to be scheduled. */
    @Override
    public Object call(Object database) {
        // Kind 21: inserts the ping into offline_buffered_pings, then asks for the sender to be
        // scheduled. Returns null, as the Void transaction type requires.
        OfflinePingStore store = (OfflinePingStore) this.first;
        OfflinePing ping = (OfflinePing) this.second;
        SQLiteDatabase db = (SQLiteDatabase) database;
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(ping.timestamp));
        values.put("gws_query_id", ping.queryId);
        values.put("url", ping.url);
        // Stored one lower than the in-memory value, so an eventState of 1 is written as 0.
        values.put("event_state", Integer.valueOf(ping.eventState - 1));
        db.insert("offline_buffered_pings", null, values);
        // Scheduling is skipped when no scheduler is available; the row stays in the table either
        // way, and a remote failure here is only logged.
        OfflinePingScheduler scheduler = AdUtil.getOfflinePingScheduler(store.context);
        if (scheduler != null) {
            try {
                scheduler.schedule(ObjectWrapper.wrap(store.context));
            } catch (RemoteException e) {
                Logger.logErrorWithCause("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    /**
     * Kind 12: under the engine's lock the state becomes 1, and the failure handler runs while
     * that lock is still held.
     */
    @Override
    public void markEngineDestroyable() {
        synchronized (((JsEngineState) this.second).lock) {
            ((JsEngineState) this.second).state = 1;
            Logger.logInfo("Failed loading new engine. Marking new engine destroyable.");
            ((EngineHandle) this.first).handleFailure();
        }
    }

    /**
     * Kind 22: the adapter is set for immersive mode first. Any throwable from the show call is
     * wrapped as AdapterCallException and rethrown as ShowFailedException carrying the original
     * cause.
     */
    @Override
    public void showInterstitial(boolean immersive, Context context, ShowListener listener) throws ShowFailedException {
        try {
            ((InterstitialAdapter) ((InterstitialBundle) this.second).adapter).configure(immersive);
            // SDK versions below the flag's minimum get show() without a context, and the rest get
            // the wrapped context. With a minimum of 5, version 4 calls show() and version 5 calls
            // showWithContext.
            if (((SdkInfo) ((InterstitialLoader) this.first).info).version < Config.INSTANCE.flags.get(Flags.minShowVersion).intValue()) {
                InterstitialAdapter adapter = (InterstitialAdapter) ((InterstitialBundle) this.second).adapter;
                Objects.requireNonNull(adapter);
                try {
                    adapter.delegate.show();
                } catch (Throwable t) {
                    throw new AdapterCallException(t);
                }
            } else {
                InterstitialAdapter adapter = (InterstitialAdapter) ((InterstitialBundle) this.second).adapter;
                Objects.requireNonNull(adapter);
                try {
                    adapter.delegate.showWithContext(ObjectWrapper.wrap(context));
                } catch (Throwable t) {
                    throw new AdapterCallException(t);
                }
            }
        } catch (AdapterCallException callException) {
            Logger.logError("Cannot show interstitial.");
            throw new ShowFailedException(callException.getCause());
        }
    }

    /**
     * Kind 15 passes -1 and the value read at this moment to the listener. Every other kind, such
     * as 26, wraps this holder in a DispatchTask and hands it to the ready notifier.
     */
    public void notifyReady() {
        switch (this.kind) {
            default:
                ((ReadyNotifier) this.second).dispatch(new DispatchTask(this));
                return;
            case 15:
                ((ResultListener) this.second).onResult(-1, ((PendingValue) this.first).get());
                return;
        }
    }

    /**
     * Kind 13 logs the adapter class and tells the mediation listener three ways: full error info,
     * then code with message, then code alone. Other kinds such as 14 pass the error info to the
     * load callback. A remote failure skips the calls after it.
     */
    @Override
    public void onAdFailedToLoad(AdError failure) {
        switch (this.kind) {
            case 13:
                try {
                    String adapterName = ((MediationAdapterWrapper) this.second).adapter.getClass().getCanonicalName();
                    Logger.logDebug(adapterName + "failed to load mediation ad: ErrorCode = " + failure.code
                            + ". ErrorMessage = " + failure.message + ". ErrorDomain = " + failure.domain);
                    ((MediationListener) this.first).onFailedWithError(failure.toInfo());
                    ((MediationListener) this.first).onFailedWithMessage(failure.code, failure.message);
                    ((MediationListener) this.first).onFailedWithCode(failure.code);
                    return;
                } catch (RemoteException e) {
                    Logger.logWarningWithCause("", e);
                    return;
                }
            default:
                try {
                    ((AdLoadCallback) this.first).onFailure(failure.toInfo());
                    return;
                } catch (RemoteException e) {
                    Logger.logWarningWithCause("", e);
                    return;
                }
        }
    }

    /**
     * Kind 4: handleResult and onError report to the callback in first and log events through the
     * generator in second.
     */
    public DispatchHolder(SignalGenerator generator, QueryInfoCallback callback) {
        this.kind = 4;
        this.second = generator;
        this.first = callback;
    }

    public DispatchHolder(ConstraintLayout constraintLayout, ZoomageView zoomageView) {
        this.kind = 1;
        this.first = constraintLayout;
        this.second = zoomageView;
    }

    /**
     * Kind 27 from a PendingSource fills first and leaves second null; the FutureSource
     * constructor fills the opposite slot, so the non-null slot tells the two apart.
     */
    public DispatchHolder(PendingSource source) {
        this.kind = 27;
        this.first = source;
        this.second = null;
    }

    /**
     * Kind 27 with only second set.
     */
    public DispatchHolder(FutureSource source) {
        this.kind = 27;
        this.first = null;
        this.second = source;
    }

    public DispatchHolder(JSONObject json, AdResponseHandler handler) {
        this.kind = 18;
        this.first = json;
        this.second = handler;
    }

    /**
     * Kind 23, served by onPreparedChanged.
     */
    public DispatchHolder(LoadingState loadingState, AdWebViewHost ad) {
        this.kind = 23;
        this.first = loadingState;
        this.second = ad;
    }

    /**
     * Kind 10: the text is read once here, so toString returns it without another remote call. A
     * RemoteException leaves first null.
     */
    public DispatchHolder(RemoteTextSource source) {
        this.kind = 10;
        this.second = source;
        try {
            this.first = source.getText();
        } catch (RemoteException e) {
            Logger.logWarningWithCause("", e);
            this.first = null;
        }
    }

    /**
     * Kind 25 takes the default branches of handleResult and onError, which report the event
     * through the handle's scheduler listener.
     */
    public DispatchHolder(TaskHandle handle, ScheduledEvent event) {
        this.kind = 25;
        this.second = handle;
        this.first = event;
    }

    /**
     * Kind 24: on success the task goes back into this queue; on failure only the running slot is
     * cleared.
     */
    public DispatchHolder(TaskQueue queue, QueuedTask task) {
        this.kind = 24;
        this.second = queue;
        this.first = task;
    }

    /**
     * Kind 26, handled by the default branch of notifyReady; first stays null.
     */
    public DispatchHolder(ReadyNotifier target) {
        this.kind = 26;
        this.second = target;
    }

    /**
     * Kind 14: onAdFailedToLoad reports failures to the load callback in first.
     */
    public DispatchHolder(AdLoadCallback loadCallback, MediationListener listener) {
        this.kind = 14;
        this.first = loadCallback;
        this.second = listener;
    }

    /**
     * Kind 13 stores the wrapper in second and the listener in first, the reverse of the parameter
     * order.
     */
    public DispatchHolder(MediationAdapterWrapper wrapper, MediationListener listener) {
        this.kind = 13;
        this.second = wrapper;
        this.first = listener;
    }

    /**
     * Kind 17: the callback in first receives either the chained adapter responses or the error.
     */
    public DispatchHolder(ResponseCollector collector, Callback callback) {
        this.kind = 17;
        this.second = collector;
        this.first = callback;
    }

    /**
     * Kind 16: the name in first is reported with each value, or with null on error.
     */
    public DispatchHolder(EventReporter owner, String name) {
        this.kind = 16;
        this.second = owner;
        this.first = name;
    }

    /**
     * Kind 12, used by markEngineDestroyable.
     */
    public DispatchHolder(JsEngineState engine, EngineHandle engineHandle) {
        this.kind = 12;
        this.second = engine;
        this.first = engineHandle;
    }

    /**
     * Kind 7: the handler is checked here because postRunnable posts to it without a check.
     */
    public DispatchHolder(Handler handler, DeliveryTarget target) {
        this.kind = 7;
        Objects.requireNonNull(handler);
        this.first = handler;
        this.second = target;
    }

    /**
     * Kind 21: call inserts this ping and uses the store's context for scheduling.
     */
    public DispatchHolder(OfflinePingStore store, OfflinePing ping) {
        this.kind = 21;
        this.first = store;
        this.second = ping;
    }

    /**
     * Kind 20: runInTransaction opens the helper's database on this executor.
     */
    public DispatchHolder(OfflineDatabaseHelper helper, ListeningExecutor executor) {
        this.kind = 20;
        this.first = helper;
        this.second = executor;
    }

    /**
     * Kind 22: showInterstitial reads the SDK version from the loader and the adapter from the
     * bundle.
     */
    public DispatchHolder(InterstitialLoader loader, InterstitialBundle bundle) {
        this.kind = 22;
        this.first = loader;
        this.second = bundle;
    }

    public DispatchHolder(CustomEventAdapter customEventAdapter, EventForwarder forwarder) {
        this.kind = 3;
        this.first = customEventAdapter;
        this.second = forwarder;
    }

    /**
     * Kind 15: notifyReady reads the value when it is called, not at construction.
     */
    public DispatchHolder(PendingValue value, ResultListener listener) {
        this.kind = 15;
        this.first = value;
        this.second = listener;
    }
}
