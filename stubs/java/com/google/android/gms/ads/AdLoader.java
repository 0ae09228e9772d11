// Stand-in for Google Mobile Ads' AdLoader (not rebuilt): the request converter, the context and
// the loader that gets the request.
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.overlay.AdManager;
import app.ads.overlay.AdRequestConverter;

public class AdLoader {
    public final AdRequestConverter requestConverter;
    public final Context context;
    public final AdManager loader;

    public AdLoader(Context context, AdManager loader, AdRequestConverter converter) {
        this.requestConverter = converter;
        this.context = context;
        this.loader = loader;
    }
}
