// Stand-in for Google Mobile Ads' JavaScript engine state (not rebuilt): lock and state.
package com.google.android.gms.internal.ads;

public final class JsEngineState {
    public final Object lock = new Object();
    public int state;
}
