// Stand-in for Google Mobile Ads' flag lookup by key (not rebuilt): no flag is known.
package app.utils;

public final class KeyLookup {
    public static Object lookup(String key) {
        return null;
    }
}
