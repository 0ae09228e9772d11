/*
 * Walks the shortcuts editor's add-location path under Robolectric, from the location button to a
 * place shortcut in the editor's selected items. The click asks for fine location, and granting it
 * starts the map for a result. On the map, Done is refused until a point is tapped. A tap fills
 * the latitude, longitude and address text and leaves one marker in the map fragment's saved
 * state. The title dialog refuses an empty title and finishes the map once one is given. The map's
 * result is then handed back to the editor, which stores a geo view intent built from the point
 * and title.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.tap;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.allow;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.asked;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.ShortcutItem;
import calnodex.sidebar.edge.panel.R;

/** The map: from the shortcuts editor, a tapped place with its title comes back as a shortcut. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void aTappedPlaceWithATitleIsAddedToTheShortcuts() throws Exception {
        AddShortcutActivity editor = editFromManager("Shortcuts");
        editor.binding.addLocationButton.performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked(editor));
        allow(editor);
        ShadowActivity.IntentForResult start = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), start.intent.getComponent().getClassName());
        // The map is started for a result with request code 5; the same intent is used later to
        // hand the map's result back to the editor.
        assertEquals(5, start.requestCode);
        MapActivity map = open(start.intent);

        map.binding.doneButton.performClick();
        assertEquals("Please select location", ShadowToast.getTextOfLatestToast());
        View world = map.binding.mapContainer.getChildAt(0);
        // The assertions below fix the mapping for this one point: three quarters of the width
        // gives longitude 90.0, and a quarter of the height gives latitude 45.0.
        tap(world, world.getWidth() * 0.75f, world.getHeight() * 0.25f);
        assertEquals("45.0", map.latitude);
        assertEquals("90.0", map.longitude);
        assertEquals("45.0, 90.0", map.binding.addressText.getText().toString());
        Bundle state = new Bundle();
        // One entry under "map_markers" in the saved state shows the tap placed exactly one
        // marker.
        map.mapFragment.onSaveInstanceState(state);
        assertEquals(1, state.getInt("map_markers"));

        map.binding.doneButton.performClick();
        Dialog titleDialog = ShadowDialog.getLatestDialog();
        TextView title = titleDialog.findViewById(R.id.ETTitle);
        // Done with an empty title sets an error on the field and leaves the map open.
        titleDialog.findViewById(R.id.btnDone).performClick();
        assertEquals("Enter location title", title.getError().toString());
        assertFalse(map.isFinishing());
        title.setText("Home");
        titleDialog.findViewById(R.id.btnDone).performClick();
        assertTrue(map.isFinishing());

        // Robolectric does not pass results between activities, so the map's result code and
        // intent are given to the editor by hand; idle then runs the queued work before the
        // selected items are read.
        shadowOf(editor).receiveResult(start.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle();
        ShortcutItem place = editor.selectedItems.get(0);
        assertEquals("Home", place.label);
        assertEquals(Intent.ACTION_VIEW, place.action);
        // The stored data has the form geo:lat,lng?q=lat,lng(title), so here the point appears
        // twice and the title goes in parentheses.
        assertEquals("geo:45.0,90.0?q=45.0,90.0(Home)", place.data);
    }
}
