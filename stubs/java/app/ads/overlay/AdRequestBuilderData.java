// Stand-in for Google Mobile Ads' AdRequest builder data (not rebuilt): testDevices holds the test
// devices; build adds one and makes the request data.
package app.ads.overlay;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestBuilderData {
    public final HashSet<String> testDevices = new HashSet<>();

    public static AdRequestData build(Set<String> testDevices, String testDeviceId, AdRequestBuilderData builder) {
        testDevices.add(testDeviceId);
        return new AdRequestData(builder);
    }
}
