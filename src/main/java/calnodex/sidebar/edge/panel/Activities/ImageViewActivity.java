package calnodex.sidebar.edge.panel.Activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdEligibility;
import app.base.BaseActivity;
import app.core.dispatch.DispatchHolder;
import app.overlay.EdgeHandleOverlay;
import b7.f_2;
import b7.h_2;
import b7.i_2;
import b7.j_2;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.k_2;
import com.squareup.picasso.n_2;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import java.util.Objects;

/**
 * Full-screen viewer for the URI passed as the "imageUri" extra. It hides the edge overlay panel
 * while open and shows it again on back.
 */
public class ImageViewActivity extends BaseActivity {

    public final String tag = getClass().getCanonicalName();
    public DispatchHolder binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView. 1 is FEATURE_NO_TITLE and 1024 is
        // FLAG_FULLSCREEN.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        View view = getLayoutInflater().inflate(R.layout.activity_image_view, null, false);
        ZoomageView zoomageView = (ZoomageView) d.e_2.b(view, R.id.myZoomableView);
        // Fails fast and names the missing view's resource, rather than failing later on a null
        // view.
        if (zoomageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.myZoomableView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new DispatchHolder((ConstraintLayout) view, zoomageView);
        setContentView((ConstraintLayout) binding.root);
        EdgeHandleOverlay overlayPanel = OverlayService.overlayWindow;
        // overlayWindow is static and stays null until the service creates it, so the hide is
        // skipped then.
        if (overlayPanel != null) {
            overlayPanel.panel.hide();
        }

        String stringExtra = getIntent().getStringExtra("imageUri");
        // Without the extra, the screen stays empty and no loader is built.
        if (stringExtra != null) {
            Log.e(tag, "onCreate: " + stringExtra);
            // Lazily build the shared image loader instance
            if (k_2.o == null) {
                synchronized (k_2.class) {
                    if (k_2.o == null) {
                        Context providerContext = PicassoProvider.f;
                        // The loader cannot be built before PicassoProvider has stored its
                        // context.
                        if (providerContext == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = providerContext.getApplicationContext();
                        h_2 downloader = new h_2(applicationContext);
                        f_2 cache = new f_2(applicationContext);
                        i_2 executor = new i_2();
                        k_2.e_2 transformer = k_2.e_2.a;
                        j_2 stats = new j_2(cache);
                        com.squareup.picasso.f_2 dispatcher = new com.squareup.picasso.f_2(applicationContext, executor, k_2.n, downloader,
                                cache, stats);
                        k_2.o = new k_2(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                    }
                }
            }
            k_2 with = k_2.o;
            Objects.requireNonNull(with);
            // A blank path such as "  " throws IllegalArgumentException from onCreate.
            if (stringExtra.trim().length() != 0) {
                n_2 requestCreator = new n_2(with, Uri.parse(stringExtra), 0);
                requestCreator.c = R.drawable.ic_failed_to_load;
                requestCreator.a((ZoomageView) binding.ivImage, null);

                return;
            }
            throw new IllegalArgumentException("Path must not be empty.");
        }
    }

    @Override
    public void onBackPressed() {
        AdEligibility.check(this);
        EdgeHandleOverlay overlayPanel = OverlayService.overlayWindow;
        if (overlayPanel != null) {
            overlayPanel.panel.show();
        }
    }
}
