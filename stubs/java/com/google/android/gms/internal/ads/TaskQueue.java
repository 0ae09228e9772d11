// Stand-in for Google Mobile Ads' task queue (not rebuilt): running task, pending tasks, state.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

import app.ads.overlay.QueuedTask;

public final class TaskQueue {
    public Object running;
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    public int state;

    public void runNext() {
    }
}
