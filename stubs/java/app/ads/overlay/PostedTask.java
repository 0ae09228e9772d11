// Stand-in for Google Mobile Ads' runnable posted for a delivery (not rebuilt).
package app.ads.overlay;

import app.core.dispatch.DispatchHolder;

public final class PostedTask implements Runnable {
    public PostedTask(DispatchHolder holder, DeliveryRequest request, int kind) {
    }

    @Override
    public void run() {
    }
}
