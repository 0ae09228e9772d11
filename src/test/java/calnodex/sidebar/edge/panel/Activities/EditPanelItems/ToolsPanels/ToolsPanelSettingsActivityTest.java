/*
 * Opens the tools editor from the panels manager and checks three things. The list holds four
 * tools with Calculator first. A plain click on a row only shows a hint toast. Dragging the first
 * row onto the second saves the new order, which CollectionStore then returns for the tools page.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels;

import static app.overlay.OverlayDriver.drag;
import static app.overlay.OverlayDriver.row;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromManager;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.R;

/** The tools list: the four tools in their order; a drag saves the new order for the tools page. */
@RunWith(RobolectricTestRunner.class)
public class ToolsPanelSettingsActivityTest {

    @Test
    public void aDragSavesTheToolsInTheirNewOrder() {
        ToolsPanelSettingsActivity editor = editFromManager("Tools");
        assertEquals(4, editor.binding.toolsList.getAdapter().getItemCount());
        assertEquals("Calculator", ((TextView) row(editor.binding.toolsList, 0).findViewById(R.id.panelName)).getText().toString());
        row(editor.binding.toolsList, 0).performClick();
        assertEquals("Hold and drag to change the position", ShadowToast.getTextOfLatestToast());

        // Dragging row 0 onto row 1 swaps the first two tools, and the other two keep their
        // places, so the saved order is Torch, Calculator, About phone, Ruler.
        drag(editor.binding.toolsList, row(editor.binding.toolsList, 0), row(editor.binding.toolsList, 1));
        assertEquals(Arrays.asList("Torch", "Calculator", "About phone", "Ruler"), CollectionStore.loadToolsPanels(editor));
    }
}
