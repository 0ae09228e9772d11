/*
 * Rebuilds the pages of the live edge panel overlay, read from the service's static field. It does
 * nothing when there is no overlay window or no panel.
 */
package app.settings.listeners;

import app.overlay.EdgeHandleOverlay;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

public final class OverlayRefreshTask implements Runnable {
    public static final OverlayRefreshTask INSTANCE;

    static {
        INSTANCE = new OverlayRefreshTask();
    }

    @Override
    public final void run() {
        EdgeHandleOverlay edgeHandleOverlay = OverlayService.overlayWindow;
        if (edgeHandleOverlay != null && edgeHandleOverlay.panel != null) {
            edgeHandleOverlay.panel.setupPages();
        }
    }
}
