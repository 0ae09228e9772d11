// Stand-in for Google Mobile Ads' ad request converter (not rebuilt): passes the request on as is.
package app.ads.overlay;

import android.content.Context;

public final class bl {
    public static final bl a = new bl();

    public xn a(Context context, xn request) {
        return request;
    }
}
