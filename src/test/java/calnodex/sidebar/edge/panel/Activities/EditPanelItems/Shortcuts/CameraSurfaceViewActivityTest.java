package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.open;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.allow;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/** The camera screen: camera access asked; capture, retake, capture and save to the app's pictures. */
@RunWith(RobolectricTestRunner.class)
public class CameraSurfaceViewActivityTest {

    @Test
    public void aPictureIsTakenRetakenAndSaved() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        CameraSurfaceViewActivity camera = open(CameraSurfaceViewActivity.class);
        assertEquals(Manifest.permission.CAMERA, asked(camera));
        allow(camera);
        assertEquals(1, camera.binding.previewContainer.getChildCount());

        camera.binding.captureButton.performClick();
        idle();
        assertEquals(View.GONE, camera.binding.previewContainer.getVisibility());
        assertEquals(View.VISIBLE, camera.binding.saveButton.getVisibility());
        camera.binding.cancelButton.performClick();
        assertEquals(View.VISIBLE, camera.binding.previewContainer.getVisibility());
        assertEquals(View.GONE, camera.binding.saveButton.getVisibility());

        camera.binding.captureButton.performClick();
        idle();
        camera.binding.saveButton.performClick();
        assertEquals(Manifest.permission.CAMERA, asked(camera));
        File[] saved = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        assertEquals(View.VISIBLE, camera.binding.previewContainer.getVisibility());
    }
}
