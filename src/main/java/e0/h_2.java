package e0;

import android.util.TypedValue;

/**
 * The TypedValue cache of ResourcesCompat (private there) under its short name. Only a leftover
 * read in the preference stores reaches it.
 */
public final class h_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
}
