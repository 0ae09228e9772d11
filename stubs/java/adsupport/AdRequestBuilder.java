// Stand-in for Google Mobile Ads' AdRequest.Builder (not rebuilt): adds the test device and builds.
package adsupport;

import java.util.Set;

import app.ads.overlay.wn;
import app.ads.overlay.xn;

public final class AdRequestBuilder {
    public static xn build(Set<String> testDevices, String testDeviceId, wn builder) {
        testDevices.add(testDeviceId);
        return new xn(builder);
    }
}
