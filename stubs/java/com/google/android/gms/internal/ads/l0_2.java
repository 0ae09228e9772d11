// Stand-in for Google Mobile Ads' MobileAdsSettingManager (not rebuilt): initialisation completes at
// once (see zn) and calls the queued listeners.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import app.ads.overlay.hx;
import app.ads.overlay.kw0;
import app.ads.overlay.zn;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class l0_2 {
    private static l0_2 instance;

    /** Listeners waiting for initialisation. */
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    /** Lock for the flags. */
    public final Object b = new Object();
    public a_3 c;
    /** Initialising. */
    public boolean d;
    /** Initialised. */
    public boolean e;
    /** Request configuration. */
    public final Object f = new Object();
    public kw0 g;

    public static synchronized l0_2 a() {
        if (instance == null) {
            instance = new l0_2();
        }
        return instance;
    }

    /** Version string. */
    public String b() {
        return "0";
    }

    /** Initialisation status. */
    public InitializationStatus c() {
        return new InitializationStatus();
    }

    public void d(Context context) {
        if (c == null) {
            c = new a_3();
        }
    }

    /** The settings manager; initialize (c3) completes at once. */
    public static final class a_3 {
        public void c3(zn listener) {
            listener.a();
        }

        public void L1(hx adapterCreator) {
        }

        public void c() {
        }

        public void w0(String appId, IObjectWrapper wrapper) {
        }
    }
}
