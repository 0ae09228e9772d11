package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live picture of CameraSurfaceViewActivity's camera. The activity opens and releases the
 * camera; this view shows its preview while it has a surface.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public final SurfaceHolder holder;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        refreshCamera(camera);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        refreshCamera(camera);
    }

    /**
     * The preview stops when the activity releases the camera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    /**
     * Restarts the preview, of the given camera from now on, on this view's surface. Without a
     * surface there is nothing to show, and surfaceCreated starts it later.
     */
    public void refreshCamera(Camera camera) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            this.camera.stopPreview();
        } catch (Exception e) {
            // There was no preview to stop.
        }
        this.camera = camera;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("TAG", "refreshCamera: " + e.getMessage());
        }
    }
}
