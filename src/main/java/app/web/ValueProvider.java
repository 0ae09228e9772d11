/*
 * Supplies a value on demand, chosen by the kind fixed in the constructor: a lowercased string
 * taken from an UploadCallback's target, or the WebView of a holder's host. Each constructor sets
 * both final fields together, so the kind and the type of source match the casts made in get.
 */
package app.web;

import com.google.android.gms.internal.ads.AdWebViewHost;

import app.ads.overlay.Provider;
import app.ads.overlay.ViewHolderSource;
import app.ads.overlay.WebViewHolder;

import java.util.Locale;
import java.util.Objects;

public final class ValueProvider implements Provider {
  public final Object source;

  public final int kind;

  public ValueProvider(UploadCallback callback) {
    kind = 0;
    source = callback;
  }

  // Kind 0 lowercases the wrapped string, kind 1 returns the holder's WebView if there is one
  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "ABC" becomes
        // "abc" on every device.
        String result = ((String) ((UploadCallback) source).target).toLowerCase(Locale.ROOT);
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
      }
      case 1: {
        AdWebViewHost host = (AdWebViewHost) ((WebViewHolder) source).webViewHost;
        return host == null ? null : host.getWebView();
      }
    }
    return null;
  }

  public ValueProvider(WebViewHolder source) {
    kind = 1;
    this.source = source;
  }

  public ValueProvider(ViewHolderSource source) {
    kind = 2;
    this.source = source;
  }
}
