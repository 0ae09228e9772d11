// Stand-in for Google Mobile Ads' ad request converter (not rebuilt): passes the request on as is.
package app.ads.overlay;

import android.content.Context;

public final class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();

    public AdRequestData convert(Context context, AdRequestData request) {
        return request;
    }
}
