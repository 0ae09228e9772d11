// Stand-in for Google Mobile Ads' AdLoader (not rebuilt): the request converter, the context and
// the loader that gets the request.
package com.google.android.gms.ads;

import android.content.Context;

import app.ads.overlay.bl;
import app.ads.overlay.jm;

public class AdLoader {
    public final bl requestConverter;
    public final Context context;
    public final jm loader;

    public AdLoader(Context context, jm loader, bl converter) {
        this.requestConverter = converter;
        this.context = context;
        this.loader = loader;
    }
}
