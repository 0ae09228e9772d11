// Stand-in for Google Mobile Ads' adapter responses (not rebuilt): the pending responses.
package app.ads.overlay;

import java.util.List;

public final class AdapterResponses {
    public List futures;
}
