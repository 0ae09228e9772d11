// Stand-in for Google Mobile Ads' runtime state (not rebuilt): the context and version info.
package com.google.android.gms.internal.ads;

public final class RuntimeState {
    public Object context;
    public Object versionInfo;
}
