// Stand-in for Google Mobile Ads' signal listener (not rebuilt).
package app.ads.overlay;

public interface SignalListener {
}
