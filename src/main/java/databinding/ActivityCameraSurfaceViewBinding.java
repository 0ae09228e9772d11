/*
 * Holds typed references to the camera screen's views. inflate builds them from the layout's root
 * and five children found by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import calnodex.sidebar.edge.panel.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_camera_surface_view (CameraSurfaceViewActivity). The retake handler
 * (SwitchClickListener kind 6) names two of the views differently: previewFrame is the same view as
 * previewContainer, and confirmImage the same view as saveButton.
 */
public final class ActivityCameraSurfaceViewBinding {

    public final FrameLayout rootView;
    public final ImageView capturedImage;
    public final FrameLayout previewContainer;
    public final FrameLayout previewFrame;
    public final ImageView cancelButton;
    public final ImageView captureButton;
    public final ImageView saveButton;
    public final ImageView confirmImage;

    /**
     * Takes six views but fills eight fields; the two extra fields get no lookup of their own and
     * cannot differ from their partners.
     */
    public ActivityCameraSurfaceViewBinding(FrameLayout rootView, ImageView capturedImage, FrameLayout previewContainer, ImageView cancelButton, ImageView captureButton, ImageView saveButton) {
        this.rootView = rootView;
        this.capturedImage = capturedImage;
        this.previewContainer = previewContainer;
        // A visibility or layout change made through previewFrame also shows on previewContainer,
        // because one view stands behind both names.
        this.previewFrame = previewContainer;
        this.cancelButton = cancelButton;
        this.captureButton = captureButton;
        this.saveButton = saveButton;
        // In the same way, a click listener set through confirmImage replaces one set through
        // saveButton, since a view holds a single OnClickListener.
        this.confirmImage = saveButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraSurfaceViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_camera_surface_view, null, false);
        // The root must be a FrameLayout. A child lookup that finds nothing passes through as a
        // null field.
        return new ActivityCameraSurfaceViewBinding((FrameLayout) view,
                ViewBindings.findChildViewById(view, R.id.capturedImage),
                ViewBindings.findChildViewById(view, R.id.previewContainer),
                ViewBindings.findChildViewById(view, R.id.cancelButton),
                ViewBindings.findChildViewById(view, R.id.captureButton),
                ViewBindings.findChildViewById(view, R.id.saveButton));
    }
}
