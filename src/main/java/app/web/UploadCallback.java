/*
 * Passes the outcome of a callback on to an UploadSession: a result goes out as a one-element URI
 * list and an error as a prefixed message, with any RemoteException from the session logged
 * instead of thrown.
 */
package app.web;

import android.net.Uri;
import android.os.RemoteException;

import app.ads.overlay.Callback;
import app.ads.overlay.UploadSession;

import support.Logger;

import java.util.Collections;

import javax.annotation.Nonnull;

public final class UploadCallback implements Callback {
  public final Object target;

  public UploadCallback(UploadSession uploadSession) {
    target = uploadSession;
  }

  public UploadCallback(WebResourceSource webResourceSource) {
    target = (String) webResourceSource.value;
  }

  @Override
  public void handleResult(@Nonnull Object result) {
    Uri uri = (Uri) result;
    try {
      ((UploadSession) target).deliverUris(Collections.singletonList(uri));
    } catch (RemoteException re) {
      Logger.logErrorWithCause("", re);
    }
  }

  @Override
  public void onError(Throwable t) {
    try {
      // A null message becomes the text "null"; "timeout" yields "Internal error: timeout", while
      // an empty message leaves only the prefix.
      String message = String.valueOf(t.getMessage());
      ((UploadSession) target).reportError(message.length() != 0 ? "Internal error: ".concat(message) : new String("Internal error: "));
    } catch (RemoteException re) {
      Logger.logErrorWithCause("", re);
    }
  }
}
