package androidx.activity;

/**
 * Shared code outlined by the build: starts a StringBuilder with the given text, for the
 * adapters' error logs.
 */
public final class b_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
