// Stand-in for Google Mobile Ads' ad utilities (not rebuilt): no offline ping scheduler.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import support.OfflinePingScheduler;

public final class g_2 {
    public static OfflinePingScheduler c(Context context) {
        return null;
    }
}
