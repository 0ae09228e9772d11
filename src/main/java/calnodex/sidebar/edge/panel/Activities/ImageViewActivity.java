/*
 * Shows one image full screen in a zoomable view, loading it with Picasso from the URI string
 * passed in the imageUri intent extra. The edge overlay panel is hidden while this screen is open,
 * and a back press shows the panel again after an ad eligibility check. The layout is inflated by
 * hand and wrapped in a DispatchHolder: its first element is the root layout and its second is the
 * zoomable view.
 */
package calnodex.sidebar.edge.panel.Activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import helpers.AdEligibility;
import app.base.BaseActivity;
import app.core.dispatch.DispatchHolder;
import app.overlay.EdgeHandleOverlay;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.RequestCreator;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import java.util.Objects;

public class ImageViewActivity extends BaseActivity {

    public final String tag = getClass().getCanonicalName();
    public DispatchHolder binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar, so the image uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.activity_image_view, null, false);
        ZoomageView zoomageView = ViewBindings.findChildViewById(view, R.id.myZoomableView);
        // A missing view fails at once with the resource name of the expected id, rather than
        // causing a later null dereference.
        if (zoomageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.myZoomableView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new DispatchHolder((ConstraintLayout) view, zoomageView);
        setContentView((ConstraintLayout) binding.first);
        // The static overlayWindow can be null, so the panel is hidden only when it is set.
        EdgeHandleOverlay overlayPanel = OverlayService.overlayWindow;
        if (overlayPanel != null) {
            overlayPanel.panel.hidePanel();
        }

        String imageUri = getIntent().getStringExtra("imageUri");
        // Without an imageUri extra, onCreate ends with an empty view and raises no error.
        if (imageUri != null) {
            Log.e(tag, "onCreate: " + imageUri);
            // Lazily build the shared image loader instance
            Picasso picasso = Picasso.get();
            Objects.requireNonNull(picasso);
            // A blank or whitespace-only extra throws IllegalArgumentException instead of showing
            // the error drawable.
            if (imageUri.trim().length() != 0) {
                RequestCreator requestCreator = picasso.load(Uri.parse(imageUri));
                // If the load fails, ic_failed_to_load is shown in place of the image.
                requestCreator.error(R.drawable.ic_failed_to_load);
                // With a null callback, the load result is not observed here.
                requestCreator.into((ZoomageView) binding.second, null);

                return;
            }
            throw new IllegalArgumentException("Path must not be empty.");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here; the panel is restored after AdEligibility.check
        // returns.
        AdEligibility.check(this);
        EdgeHandleOverlay overlayPanel = OverlayService.overlayWindow;
        if (overlayPanel != null) {
            overlayPanel.panel.showPanel();
        }
    }
}
