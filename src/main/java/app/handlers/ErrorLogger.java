/*
 * Appends the exception message to the caller's buffer, then logs the whole buffer as an error.
 */
package app.handlers;

import android.util.Log;

public final class ErrorLogger {
  public static void logError(Exception e, StringBuilder buffer, String tag) {
    buffer.append(e.getMessage());
    Log.e(tag, buffer.toString());
  }
}
