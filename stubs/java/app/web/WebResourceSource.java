// Stand-in for Google Mobile Ads' string value source (not rebuilt).
package app.web;

public final class WebResourceSource {
    public Object value;
}
