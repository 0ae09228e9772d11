/*
 * Checks the apps page of the panel. The apps saved in preferences fill a grid whose column count,
 * labels and icon shape follow the panel settings. A tap on an icon launches the app through its
 * launcher activity and closes the panel, and a long press opens the app's system details screen.
 * The apps are first installed in the shadow package manager and then saved as JSON under
 * MySharedPrefs before the panel opens.
 */
package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.cell;
import static app.overlay.OverlayDriver.installApp;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.save;
import static app.overlay.OverlayDriver.savePages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.model.AppItem;
import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The apps page: the saved apps in the set grid; a tap launches one, a long press opens its info. */
@RunWith(RobolectricTestRunner.class)
public class AppsPageTest {

    @After
    public void tearDown() {
        // Clears the service's static window so the next test starts without it.
        OverlayService.overlayWindow = null;
    }

    @Test
    public void aTapLaunchesTheAppAndALongPressOpensItsInfo() {
        installApp("com.example.notes");
        installApp("com.example.clock");
        // Marking clock as a system app checks that cell 1 still gets an icon drawable.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo("com.example.clock").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        save("MySharedPrefs", Arrays.asList(new AppItem("Notes", "com.example.notes"), new AppItem("Clock", "com.example.clock")));
        savePages("Applications");
        // Sets three columns, labels off and shaped icons. The corner size is then checked against
        // the _20sdp dimension on a 48x48 rect, within 0.01.
        prefs().edit().putInt("panel_column_size", 3).putBoolean("panel_label_status", false)
                .putBoolean("panel_icon_shape", true).commit();
        EdgePanelWindow panel = openPanel();
        View apps = page(panel, 0);
        RecyclerView grid = apps.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ShapeableImageView icon = cell(apps, 0).findViewById(R.id.icon);
        assertEquals(View.GONE, cell(apps, 0).findViewById(R.id.label).getVisibility());
        assertNotNull(((ShapeableImageView) cell(apps, 1).findViewById(R.id.icon)).getDrawable());
        assertEquals(icon.getResources().getDimension(R.dimen._20sdp),
                icon.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(new RectF(0, 0, 48, 48)), 0.01f);

        icon.performClick();
        assertEquals(View.GONE, panel.panelView.getVisibility());
        // The launched component is the launcher activity that installApp registered,
        // packageName/.Main, flattened to its short form.
        assertEquals("com.example.notes/.Main", nextStarted().getComponent().flattenToShortString());

        panel.showPanel();
        // After showPanel, the long press on the same first icon opens the details screen with a
        // package: URI naming the notes app.
        icon.performLongClick();
        assertEquals(View.GONE, panel.panelView.getVisibility());
        Intent info = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.notes", info.getDataString());
    }
}
