/*
 * Receives the JPEG bytes from the legacy camera and decodes them into the activity's
 * capturedBitmap. It shows the image and reveals the save and cancel buttons that
 * CameraCaptureClickListener handles next.
 */
package app.shortcut.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.CameraSurfaceViewActivity;

public final class PictureTakenCallback implements Camera.PictureCallback {
    public final CameraSurfaceViewActivity activity;

    public PictureTakenCallback(CameraSurfaceViewActivity cameraSurfaceViewActivity) {
        this.activity = cameraSurfaceViewActivity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        Log.e("TAG", "getPictureCallback: ");
        // If the bytes cannot be decoded, the field becomes null and the later save step skips
        // saving.
        Bitmap bitmap = this.activity.capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        this.activity.binding.capturedImage.setImageBitmap(bitmap);
        // Only the view is turned; the stored bitmap keeps the camera's orientation.
        this.activity.binding.capturedImage.setRotation(90.0F);
        this.activity.binding.saveButton.setVisibility(View.VISIBLE);
        this.activity.binding.cancelButton.setVisibility(View.VISIBLE);
    }
}
