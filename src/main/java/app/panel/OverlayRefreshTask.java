/*
 * Runnable that, when run, asks the overlay service's current panel window to show itself, doing
 * nothing when no panel exists.
 */
package app.panel;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

public class OverlayRefreshTask implements Runnable {
    /**
     * The holder argument is accepted but not stored.
     */
    public OverlayRefreshTask(PanelAdapter.ContactsHolder holder) {
    }

    @Override
    public void run() {
        EdgePanelWindow overlayPanel = OverlayService.overlayWindow.panel;
        if (overlayPanel != null) {
            overlayPanel.showPanel();
        }
    }
}
