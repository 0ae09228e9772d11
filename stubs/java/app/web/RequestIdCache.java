// Stand-in for Google Mobile Ads' request id cache (not rebuilt): request id to (time, request).
package app.web;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class RequestIdCache {
    public final Map<String, Pair<Long, String>> entries = new HashMap<>();

    public void prune() {
    }
}
