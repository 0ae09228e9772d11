package app.ads;

import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.internal.b0_2;
import com.google.android.gms.internal.ads.h2_2;

import app.ads.overlay.AdEventListener;
import app.ads.overlay.AdTimingListener;
import app.ads.overlay.InternalMediaContent;
import app.ads.overlay.NativeAdViewDelegate;

import client.ClientListener;

import collection.CompactMap;

import config.ConfigContentLoader;
import config.QuerySource;

import connection.ConnectionListener;

import diagnostics.Logger;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import loading.AdLoaderHolder;

import media.AdMediaContent;

import net.jalvovia.response.Route;

import status.ConnectionStatus;

import tasks.TaskHandle;
import tasks.TaskMapper;
import tasks.TaskResults;

import tracking.RequestMonitor;

/**
 * Each constructor stores one kind of target, and each method casts it back to the type that
 * method expects. Calling a method on an adapter built around a different type throws
 * ClassCastException.
 */
public class CallbackAdapter implements AdEventListener, AdTimingListener, ConnectionListener, ClientListener, QuerySource, TaskMapper {
    public final Object target;

    public CallbackAdapter(com.google.android.gms.common.api.internal.l_2 wrapper) {
        this.target = wrapper;
    }

    public CallbackAdapter(com.google.android.gms.common.internal.e_2 resultCallbacks) {
        this.target = resultCallbacks;
    }

    public CallbackAdapter(b0_2 authService) {
        this.target = authService;
    }

    @Override
    public void restoreState(Bundle bundle) {
        b0_2 authService = (b0_2) this.target;
        // Changes to the target's fields happen while holding its q lock, and the finally block
        // releases it even if e throws.
        authService.q.lock();
        try {
            authService.o = ConnectionStatus.SUCCESS;
            b0_2.e(authService);
        } finally {
            authService.q.unlock();
        }
    }

    @Override
    public boolean isLoaded() {
        com.google.android.gms.common.api.internal.l_2 wrapper = (com.google.android.gms.common.api.internal.l_2) this.target;
        return wrapper.i != null && wrapper.i.isLoaded();
    }

    @Override
    public void logEvent(int eventId, long startTime, String message) {
        RequestMonitor monitor = (RequestMonitor) this.target;
        // The elapsed time is measured from startTime, so a start of 1000 ms read at 1250 ms
        // reports 250.
        monitor.reporter.reportEvent(eventId, System.currentTimeMillis() - startTime, null, null, null, message);
    }

    @Override
    public void handleResult(int eventId, boolean result) {
        b0_2 authService = (b0_2) this.target;
        authService.q.lock();
        try {
            // The p flag alternates on each call. A call that finds it clear sets it and passes
            // eventId to h. The next call clears it, hands eventId and result to g, and resets o
            // and n.
            if (authService.p) {
                authService.p = false;
                b0_2 requester = authService;
                requester.g.e(eventId, result);
                requester.o = null;
                requester.n = null;
            } else {
                authService.p = true;
                authService.h.Y(eventId);
            }
        } finally {
            authService.q.unlock();
        }
    }

    @Override
    public void logTiming(int subtractValue, long startTime) {
        RequestMonitor monitor = (RequestMonitor) this.target;
        monitor.reporter.reportTiming(subtractValue, System.currentTimeMillis() - startTime);
    }

    @Override
    public void setResult(ConnectionStatus result) {
        b0_2 authService = (b0_2) this.target;
        authService.q.lock();
        try {
            authService.o = result;
            b0_2.e(authService);
        } finally {
            authService.q.unlock();
        }
    }

    @Override
    public void setActive(boolean asMap) {
        h2_2 adLoader = ((AdLoaderHolder) this.target).loader;
        if (adLoader != null) {
            adLoader.L();
        }
    }

    public CallbackAdapter(NativeAdView adView) {
        this.target = adView;
    }

    public void setMediaContent(AdMediaContent mediaContent) {
        NativeAdView nativeAdView = (NativeAdView) this.target;
        NativeAdViewDelegate delegate = nativeAdView.g;
        if (delegate != null) {
            try {
                // Both an InternalMediaContent and null clear the delegate's content. Any other
                // type only logs a warning and leaves the delegate unchanged.
                if (mediaContent instanceof InternalMediaContent) {
                    Objects.requireNonNull((InternalMediaContent) mediaContent);
                    delegate.setMediaContent(null);
                } else if (mediaContent == null) {
                    delegate.setMediaContent(null);
                } else {
                    Logger.logWarning("Use MediaContent provided by NativeAd.getMediaContent");
                }
            } catch (RemoteException e) {
                Logger.logError("Unable to call setMediaContent on delegate", e);
            }
        }
    }

    @Override
    public Object queryMap() {
        ConfigContentLoader delegate = (ConfigContentLoader) this.target;
        Cursor cursor =
                delegate.resolver.query(delegate.uri, ConfigContentLoader.PROJECTION, null, null, null);
        // A null cursor gives an empty map, the same as an empty result.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map<String, String> result;
            // Up to 256 rows go into a CompactMap. Above that, a HashMap with load factor 1.0
            // sized to count holds count distinct keys without rehashing.
            if (count <= 256) {
                result = new CompactMap<>(count);
            } else {
                result = new HashMap<>(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                // When two rows share a key, the later row's value wins.
                result.put(cursor.getString(0), cursor.getString(1));
            }
            return result;
        } finally {
            // The cursor is closed on every path, including the early return for zero rows.
            cursor.close();
        }
    }

    public CallbackAdapter(AdLoaderHolder adView) {
        this.target = adView;
    }

    public CallbackAdapter(RequestMonitor monitor) {
        this.target = monitor;
    }

    public CallbackAdapter(Collection<?> headers) {
        this.target =headers;
    }

    public CallbackAdapter(Field response) {
        this.target = response;
    }

    public CallbackAdapter(ConfigContentLoader loader) {
        this.target = loader;
    }

    // 13 selects an insertion-ordered set, anything else a deque
    public CallbackAdapter(int modifier) {
        switch (modifier) {
            default:
                this.target = new ArrayDeque<Route>();
                break;
            case 13:
                this.target = new LinkedHashSet<Route>();
                break;
        }
    }

    @Override
    public Object resolve(TaskHandle task) {
        ArrayList<Object> collection = new ArrayList<>();
        // Copying into a new list means later changes to the target do not show in the result.
        collection.addAll((Collection<?>) this.target);
        return TaskResults.completed(collection);
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    public synchronized void removeEntry(Route route) {
        // This works only when the target is a Set, which means the adapter was built with
        // modifier 13.
        Set<Route> inCompleteRoutesList = (Set) this.target;
        inCompleteRoutesList.remove(route);
    }
}
