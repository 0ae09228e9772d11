// Stand-in for Google Mobile Ads' AdLoader (not rebuilt): the request converter (a), the context (b)
// and the loader that gets the request (c).
package b3;

import android.content.Context;

import app.ads.overlay.bl;
import app.ads.overlay.jm;

public class d_2 {
    public final bl a;
    public final Context b;
    public final jm c;

    public d_2(Context context, jm loader, bl converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
