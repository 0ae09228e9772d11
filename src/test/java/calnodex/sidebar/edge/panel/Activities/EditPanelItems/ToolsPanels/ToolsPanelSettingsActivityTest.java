package calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels;

import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.dragDown;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromManager;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.open;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.row;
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
        ToolsPanelSettingsActivity editor = open(ToolsPanelSettingsActivity.class, editFromManager("Tools"));
        assertEquals(4, editor.binding.toolsList.getAdapter().getItemCount());
        assertEquals("Calculator", ((TextView) row(editor.binding.toolsList, 0).findViewById(R.id.panelName)).getText().toString());
        row(editor.binding.toolsList, 0).performClick();
        assertEquals("Hold and drag to change the position", ShadowToast.getTextOfLatestToast());

        dragDown(editor.binding.toolsList, 0);
        assertEquals(Arrays.asList("Torch", "Calculator", "About phone", "Ruler"), CollectionStore.loadToolsPanels(editor));
    }
}
