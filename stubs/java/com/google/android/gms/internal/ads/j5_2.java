// Stand-in for Google Mobile Ads' task queue (not rebuilt): running task (d), queue (c), state (e).
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

import app.ads.overlay.QueuedTask;

public final class j5_2 {
    public Object d;
    public final ArrayDeque<QueuedTask> c = new ArrayDeque<>();
    public int e;

    public void a() {
    }
}
