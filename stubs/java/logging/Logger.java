// Stand-in for Google Mobile Ads' internal logger (not rebuilt): writes to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
