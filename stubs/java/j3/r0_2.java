// Stand-in for Google Mobile Ads' internal logger (not rebuilt): writes to the Android log.
package j3;

import android.util.Log;

public final class r0_2 {
    private static final String TAG = "Ads";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void j(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void m(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void o(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
