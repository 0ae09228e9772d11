// Stand-in for Google Mobile Ads' AdRequest builder data (not rebuilt): d holds the test devices.
package app.ads.overlay;

import java.util.HashSet;

public final class wn {
    public final HashSet<String> d = new HashSet<>();
}
