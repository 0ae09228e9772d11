/*
 * Reacts to checked-state changes for two screens, chosen by the constructor that built the
 * listener. On MainActivity it starts or stops the overlay to match the switch. On
 * TermsAndConditionsActivity it enables the accept button only while the box is checked. The
 * target is stored as Object and cast to the matching type.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.Intro.TermsAndConditionsActivity;

import java.util.Objects;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                Log.e("TAG", "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    // Checking while the overlay is already running does nothing, so repeated
                    // check events don't start it twice.
                    if (!mainActivity.isOverlayRunning()) {
                        // Starting happens off the UI thread through MainActivityTask, while the
                        // enabled flag is saved at once, before the service has started.
                        new Thread(new MainActivityTask(mainActivity, 0)).start();
                        CollectionStore.setOverlayEnabled(true, mainActivity);
                        return;
                    }
                    return;
                } else if (mainActivity.isOverlayRunning()) {
                    new Thread(new StopOverlayTask(mainActivity, 0)).start();
                    mainActivity.showStatus("Disabled");
                    return;
                } else {
                    return;
                }
            // Only the TermsAndConditionsActivity constructor sets type 1, which makes this cast
            // match.
            default:
                ((TermsAndConditionsActivity) this.target).binding.acceptButton.setEnabled(isChecked);
                break;
        }
    }

    public SwitchCheckListener(MainActivity mainActivity) {
        this.type = 0;
        this.target = mainActivity;
    }

    public SwitchCheckListener(TermsAndConditionsActivity termsAndConditionsActivity) {
        this.type = 1;
        this.target = termsAndConditionsActivity;
    }
}
