package app.listener;

import android.view.View;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;

/**
 * Click handler for the WhatsApp edit screen. The action given at construction picks the branch,
 * and any value other than 0 takes the back path.
 */
public final class EditWhatsAppClickListener implements View.OnClickListener {
    public final int action;
    public final EditWhatsAppPanelActivity activity;

    public EditWhatsAppClickListener(EditWhatsAppPanelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Case 0: run the interstitial flow without an item to add
                this.activity.showInterstitialAd(false, null);
                break;
            default:
                // Any other case: back navigation, asking first when there are pending changes
                if (this.activity.hasChanges) {
                    this.activity.showExitDialog();
                } else {
                    this.activity.onBackPressed();
                }
                break;
        }
    }
}
