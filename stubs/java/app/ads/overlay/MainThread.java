// Stand-in for Google Mobile Ads' main-thread handler holder (not rebuilt).
package app.ads.overlay;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
