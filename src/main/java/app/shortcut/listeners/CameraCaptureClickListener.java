/*
 * Handles the two buttons of the camera screen. Mode 0 takes a still if safeToTakePicture allows
 * it, then hides the preview and blocks further captures. Any other mode saves the captured bitmap
 * when storage access allows, restarts the preview, re-enables capture, and swaps the save and
 * cancel buttons back for the preview. PictureTakenCallback fills in the bitmap between the two
 * steps.
 */
package app.shortcut.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.CameraSurfaceViewActivity;

import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraSurfaceViewActivity activity;

    public CameraCaptureClickListener(CameraSurfaceViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The legacy Camera stops its preview while taking a picture, and takePicture must
                // not run again until the preview restarts. The flag therefore stays false until
                // the other mode refreshes the camera.
                if (this.activity.safeToTakePicture) {
                    this.activity.camera.takePicture(null, null, this.activity.pictureCallback);
                    this.activity.binding.previewContainer.setVisibility(View.GONE);
                    this.activity.safeToTakePicture = false;
                } else {
                    Log.e("TAG", "safeToTakePicture: " + this.activity.safeToTakePicture);
                }
                return;
            default:
                // Save the captured picture if there is one, then return to the live preview.
                if (this.activity.capturedBitmap != null) {
                    // Without permission the request is launched and this click saves nothing.
                    // From Android 13 it is never granted, and the app's own folder needs none.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        this.activity.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                    } else {
                        try {
                            this.activity.saveImage();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // This reset runs whether or not a picture was saved, so a missing permission
                // still returns the screen to the live preview.
                this.activity.cameraPreview.refreshCamera(this.activity.camera);
                this.activity.safeToTakePicture = true;
                this.activity.binding.saveButton.setVisibility(View.GONE);
                this.activity.binding.cancelButton.setVisibility(View.GONE);
                this.activity.binding.previewContainer.setVisibility(View.VISIBLE);
                return;
        }
    }
}
