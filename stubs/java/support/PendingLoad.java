// Stand-in for Google Mobile Ads' pending URL load (not rebuilt).
package support;

public interface PendingLoad {
    void complete(Object result);
}
