/*
 * Immutable holder of a single enabled flag that can be passed as a SongListActivity listener.
 */
package app.panel;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;

public class SongListOption implements SongListActivity.Listener {

    public final boolean enabled;

    public SongListOption(boolean enabled) {
        this.enabled = enabled;
    }
}
