// Stand-in for Google Mobile Ads' ad utilities (not rebuilt): no offline ping scheduler.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import support.OfflinePingScheduler;

public final class AdUtil {
    public static OfflinePingScheduler getOfflinePingScheduler(Context context) {
        return null;
    }
}
