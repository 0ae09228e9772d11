/*
 * Robolectric test of the applications editor opened from the overlay's edit button. It installs
 * two apps, saves one as selected, moves apps between the installed and selected lists, confirms
 * with Done, and then checks both the saved list and the first cell of the reopened overlay page.
 * packages reduces a PackageInfo list to package names so the installed list can be searched.
 * tearDown clears the service's static window after the test.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps;

import static app.overlay.OverlayDriver.backAsksThenDoneCloses;
import static app.overlay.OverlayDriver.cell;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.installApp;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.row;
import static app.overlay.OverlayDriver.save;
import static app.overlay.OverlayDriver.swipe;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromOverlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.installed.SelectableAppsAdapter;
import app.model.AppItem;
import app.overlay.EdgePanelWindow;
import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The applications editor, opened from the overlay: add and remove apps; Done updates the page. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsActivityTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    /**
     * Package names in list order, so indexOf gives the row of an app in the installed list.
     */
    private static List<String> packages(List<PackageInfo> apps) {
        List<String> names = new ArrayList<>();
        for (PackageInfo app : apps) {
            names.add(app.packageName);
        }
        return names;
    }

    @Test
    public void addAndRemoveAppsThenDoneShowsThemOnTheOverlay() {
        installApp("com.example.maps");
        installApp("com.example.notes");
        save("MySharedPrefs", Arrays.asList(new AppItem("Maps", "com.example.maps")));
        InstalledAppsActivity editor = editFromOverlay("Applications");
        EdgePanelWindow panel = OverlayService.overlayWindow.panel;
        // An app that is already selected is left out of the installed list.
        assertFalse(packages(editor.installedApps).contains("com.example.maps"));

        // Tapping the notes row moves it from the installed list to the selected one.
        row(editor.binding.installedList, packages(editor.installedApps).indexOf("com.example.notes")).performClick();
        assertFalse(packages(editor.installedApps).contains("com.example.notes"));
        ((SelectableAppsAdapter.SelectableAppHolder) editor.binding.selectedList.findViewHolderForAdapterPosition(0))
                .binding.actionIcon.performClick();
        // Removing the first selected app, Maps, leaves only notes selected and puts Maps back in
        // the installed list.
        assertEquals(1, editor.selectedApps.size());
        assertEquals("com.example.notes", editor.selectedApps.get(0).packageName);
        assertTrue(packages(editor.installedApps).contains("com.example.maps"));

        backAsksThenDoneCloses(editor, editor.binding.backButton, editor.binding.doneButton);
        assertEquals("com.example.notes", CollectionStore.loadSharedItems(editor).get(0).packageName);
        // Queued work is run before the handle is swiped to reopen the panel.
        idle();
        swipe(OverlayService.overlayWindow.handleView, 20, 100, -150);
        TextView label = cell(page(panel, 0), 0).findViewById(R.id.label);
        // The page's first cell shows the package name of the saved app.
        assertEquals("com.example.notes", label.getText().toString());
    }
}
