// Stand-in for Google Mobile Ads' MobileAdsSettingManager (not rebuilt): initialisation completes at
// once (see InitializationCompleteNotifier) and calls the queued listeners.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import app.ads.overlay.InitializationCompleteNotifier;
import app.ads.overlay.InitializationHelper;
import app.ads.overlay.MediationAdapterCreator;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Listeners waiting for initialisation. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** Lock for the flags. */
    public final Object lock = new Object();
    public RemoteSettingManager remote;
    public boolean initializing;
    public boolean initialized;
    public final Object requestConfiguration = new Object();
    /** Set when initialisation is not available for the session. */
    public InitializationHelper fallbackStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public String getVersionString() {
        return "0";
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    public void connect(Context context) {
        if (remote == null) {
            remote = new RemoteSettingManager();
        }
    }

    /** The SDK's settings manager; the initialisation listener hears at once that it is complete. */
    public static final class RemoteSettingManager {
        public void setInitializationListener(InitializationCompleteNotifier listener) {
            listener.onComplete();
        }

        public void setAdapterCreator(MediationAdapterCreator adapterCreator) {
        }

        public void initialize() {
        }

        public void registerApp(String appId, IObjectWrapper context) {
        }
    }
}
