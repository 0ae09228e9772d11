// Stand-in for Google Mobile Ads' ready notifier (not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.overlay.DispatchTask;

public final class ReadyNotifier {
    public void dispatch(DispatchTask task) {
    }
}
