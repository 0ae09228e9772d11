/*
 * Holds the installed-apps activity for both selection and app-list callbacks; no callback methods
 * are declared here, so it only carries that reference.
 */
package app.listeners;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;

import app.installed.SelectableAppsAdapter.SelectionListener;
import app.installed.AppListAdapter.AppListListener;

public final class ActivityCallbacks implements SelectionListener, AppListListener {

    public final InstalledAppsActivity activity;

    // The second argument is not used.
    public ActivityCallbacks(InstalledAppsActivity activity, int kind) {
        this.activity = activity;
    }
}
