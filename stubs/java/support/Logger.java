// Stand-in for Google Mobile Ads' internal client logger (not rebuilt): writes to the Android log.
package support;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarningWithCause(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logErrorWithCause(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
