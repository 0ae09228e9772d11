// Stand-in for Google Mobile Ads' function with a result (not rebuilt).
package app.ads.overlay;

public interface Caller<A, R> {
    R call(A arg);
}
