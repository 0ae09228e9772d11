package app.web;

import com.google.android.gms.internal.ads.h2_2;

import app.ads.overlay.Provider;
import app.ads.overlay.ViewHolderSource;
import app.ads.overlay.WebViewHolder;

import java.util.Locale;
import java.util.Objects;

public final class ValueProvider implements Provider {
  public final Object source;

  public final int kind;

  public ValueProvider(UploadCallback o) {
    kind = 0;
    source = o;
  }

  // Kind 0 lowercases the wrapped string, kind 1 returns the holder's WebView if there is one
  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        String result = ((String) ((UploadCallback) source).target).toLowerCase(Locale.ROOT);
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
      }
      case 1: {
        h2_2 h = (h2_2) ((WebViewHolder) source).webViewHost;
        return h == null ? null : h.E0();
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
