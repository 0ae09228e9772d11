/*
 * Robolectric test following the app's own camera from the shortcuts editor to a saved picture. A
 * back-facing camera is registered, the editor is opened from the overlay, and the camera row
 * starts CameraSurfaceViewActivity for result. That activity, built by hand with the started
 * intent, finishes at once, and its result is handed back to the editor before Done. The shortcut
 * is then opened from the first cell of the overlay page, the camera permission is allowed, and a
 * capture, cancel, capture and save leave one decodable JPEG in the app's pictures folder.
 * tearDown clears the service's static window.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.cell;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.row;
import static app.overlay.OverlayDriver.swipe;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.allow;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.asked;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromOverlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * The app's camera as a shortcut: added in the shortcuts editor, opened from the Shortcuts page;
 * camera access asked; capture, retake, capture and save to the app's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSurfaceViewActivityTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    @Test
    public void theCameraAddedInTheEditorTakesAndSavesAPictureFromThePage() throws InterruptedException {
        // A back-facing camera with id 0 gives the camera activity a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        AddShortcutActivity editor = editFromOverlay("Shortcuts");
        EdgePanelWindow panel = OverlayService.overlayWindow.panel;
        await(() -> editor.shortcutAdapter != null);
        // The camera is the first maker the editor lists.
        assertEquals("Camera", String.valueOf(editor.shortcutActivities.get(0).loadLabel(editor.getPackageManager())));

        // The camera, started for its shortcut, hands it back to the editor.
        row(editor.binding.shortcutList, 0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The started intent is run by hand, and the calling activity is set so the activity sees
        // that it was started for a result.
        ActivityController<CameraSurfaceViewActivity> maker = Robolectric.buildActivity(CameraSurfaceViewActivity.class, started.intent);
        shadowOf(maker.get()).setCallingActivity(editor.getComponentName());
        maker.create();
        // Started from the editor, the camera finishes at once, so its result code and intent can
        // be passed back to the editor.
        assertTrue(maker.get().isFinishing());
        shadowOf(editor).receiveResult(started.intent, shadowOf(maker.get()).getResultCode(), shadowOf(maker.get()).getResultIntent());
        editor.binding.doneButton.performClick();
        idle();

        // The handle is swiped to open the panel, whose first page now holds the camera shortcut.
        swipe(OverlayService.overlayWindow.handleView, 20, 100, -150);
        cell(page(panel, 0), 0).findViewById(R.id.icon).performClick();
        CameraSurfaceViewActivity camera = open(nextStarted());
        assertEquals(Manifest.permission.CAMERA, asked(camera));
        allow(camera);
        // Once allowed, the camera adds one preview view to its container.
        assertEquals(1, camera.binding.previewContainer.getChildCount());

        camera.binding.captureButton.performClick();
        idle();
        // A capture hides the preview and offers save; cancel returns to the preview without
        // saving.
        assertEquals(View.GONE, camera.binding.previewContainer.getVisibility());
        assertEquals(View.VISIBLE, camera.binding.saveButton.getVisibility());
        camera.binding.cancelButton.performClick();
        assertEquals(View.VISIBLE, camera.binding.previewContainer.getVisibility());
        assertEquals(View.GONE, camera.binding.saveButton.getVisibility());

        camera.binding.captureButton.performClick();
        idle();
        camera.binding.saveButton.performClick();
        // The last permission asked is still the camera's; the save writes one .jpg that
        // BitmapFactory can decode to the app's external pictures folder, and the preview returns.
        assertEquals(Manifest.permission.CAMERA, asked(camera));
        File[] saved = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        assertEquals(View.VISIBLE, camera.binding.previewContainer.getVisibility());
    }
}
