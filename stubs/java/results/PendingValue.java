// Stand-in for Google Mobile Ads' pending value (not rebuilt).
package results;

public interface PendingValue {
    Object get();
}
