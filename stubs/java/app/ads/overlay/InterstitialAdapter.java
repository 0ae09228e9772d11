// Stand-in for Google Mobile Ads' mediation interstitial adapter (not rebuilt).
package app.ads.overlay;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class InterstitialAdapter {
    public Delegate delegate;

    public void configure(boolean immersive) {
    }

    public interface Delegate {
        void show();

        void showWithContext(IObjectWrapper context);
    }
}
