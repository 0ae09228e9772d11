// Stand-in for Google Mobile Ads' WebView holder (not rebuilt).
package app.ads.overlay;

public final class WebViewHolder {
    public Object webViewHost;
}
