package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.callback.AdCallback;
import app.callback.PanelCallback;
import app.listeners.SwitchClickListener;
import app.shortcut.listeners.CameraCaptureClickListener;
import app.shortcut.listeners.PermissionRequestClickListener;
import app.shortcut.listeners.PictureTakenCallback;

import calnodex.sidebar.edge.panel.R;

import databinding.ActivityCameraSurfaceViewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the camera: the live preview with a capture button, then the picture with
 * save and retake. A saved picture goes to the app's own pictures folder. It is also one of the
 * phone's shortcut makers: started for a result (by the shortcuts editor) it only hands back its
 * own shortcut, which the panel opens as the camera.
 */
public class CameraSurfaceViewActivity extends BaseActivity {

    public ActivityCameraSurfaceViewBinding binding;
    public Camera camera;
    public CameraPreview cameraPreview;
    public final Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);
    /**
     * False from a capture until the preview is back.
     */
    public boolean safeToTakePicture;
    /**
     * The last picture taken, as the camera delivered it (not turned).
     */
    public Bitmap capturedBitmap;

    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionDialog(this));
    public final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new StoragePermissionDialog(this));
    /**
     * The app's settings opened for the camera permission; back from there the camera starts if it
     * was given.
     */
    public final ActivityResultLauncher<Intent> appDetailsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AdCallback(this));
    /**
     * The app's settings opened for the storage permission; back from there the camera is checked
     * again.
     */
    public final ActivityResultLauncher<Intent> permissionSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PanelCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(getComponentName()))
                    .putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.camera_shortcut)));
            finish();
            return;
        }
        binding = ActivityCameraSurfaceViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.captureButton.setOnClickListener(new CameraCaptureClickListener(this, 0));
        binding.saveButton.setOnClickListener(new CameraCaptureClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new SwitchClickListener(this));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Opens the camera into the preview, once; a later call (back from the app's settings) finds it
     * open.
     */
    public void startCamera() {
        if (camera == null) {
            camera = Camera.open();
            // The back camera's picture lies on its side in a portrait screen.
            camera.setDisplayOrientation(90);
            cameraPreview = new CameraPreview(this, camera);
            binding.previewContainer.addView(cameraPreview);
        }
        safeToTakePicture = true;
    }

    /**
     * Saves the picture, turned as it was shown, as a JPEG in the app's own pictures folder.
     */
    public void saveImage() throws IOException {
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F);
        Bitmap picture = Bitmap.createBitmap(capturedBitmap, 0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight(), matrix, true);
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Toast.makeText(this, R.string.picture_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Answer to the camera permission request: the camera starts once it is given.
     */
    public static final class CameraPermissionDialog implements ActivityResultCallback<Boolean> {
        public final CameraSurfaceViewActivity activity;

        public CameraPermissionDialog(CameraSurfaceViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            if (granted) {
                activity.startCamera();
            } else {
                activity.explainRefusal(Manifest.permission.CAMERA, R.string.camera_permission_rationale,
                        new PermissionRequestClickListener(this), new SwitchClickListener(new AskOpenAppDetailsListener(activity)));
            }
        }
    }

    /**
     * Answer to the storage permission request: the picture that waited for it is saved.
     */
    public static final class StoragePermissionDialog implements ActivityResultCallback<Boolean> {
        public final CameraSurfaceViewActivity activity;

        public StoragePermissionDialog(CameraSurfaceViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            if (granted) {
                try {
                    activity.saveImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                activity.explainRefusal(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.picture_storage_permission_rationale,
                        new PermissionRequestClickListener(this), new SwitchClickListener(new AskSinglePermissionClickListener(activity)));
            }
        }
    }

    /**
     * Opens the app's settings for the camera permission (SwitchClickListener kind 7).
     */
    public static final class AskOpenAppDetailsListener {
        public final CameraSurfaceViewActivity activity;

        public AskOpenAppDetailsListener(CameraSurfaceViewActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Opens the app's settings for the storage permission (SwitchClickListener kind 8).
     */
    public static final class AskSinglePermissionClickListener {
        public final CameraSurfaceViewActivity activity;

        public AskSinglePermissionClickListener(CameraSurfaceViewActivity activity) {
            this.activity = activity;
        }
    }
}
