/*
 * Opens the edge panel, then the image viewer with a file that does not exist. While the viewer
 * shows, the panel view is hidden, and the image loader falls back to the failed-to-load drawable.
 * With no ad held, back makes the panel visible again and finishes the viewer. A second viewer,
 * with an interstitial held in AppHome, shows that ad on back and finishes only once the ad is
 * dismissed, which also clears the held ad. tearDown resets both statics so later tests start
 * without an overlay or an ad.
 */
package calnodex.sidebar.edge.panel.Activities;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.openPanel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.StartScreens;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The image viewer opened from the overlay: the image in place of the panel, and back to it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    /**
     * Both fields are static and shared by every test in the run.
     */
    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
        AppHome.interstitialAd = null;
    }

    @Test
    public void theImageShowsInsteadOfThePanelAndBackReturnsToIt() throws InterruptedException {
        // Android starts the image loader's provider with the app.
        Robolectric.setupContentProvider(PicassoProvider.class, app().getPackageName() + ".com.squareup.picasso");
        EdgePanelWindow panel = openPanel();
        // The URI names a file that does not exist, so the load can only end on the loader's error
        // drawable.
        ImageViewActivity viewer = open(new Intent(app(), ImageViewActivity.class).putExtra("imageUri", "file:///sdcard/missing.png"));
        assertEquals(View.GONE, panel.panelView.getVisibility());

        ImageView image = viewer.findViewById(R.id.myZoomableView);
        // The load is asynchronous, so the test waits until some drawable is set.
        await(() -> image.getDrawable() != null);
        // The drawable's resource id shows it is the error image and not a decoded picture.
        assertEquals(R.drawable.ic_failed_to_load, shadowOf(image.getDrawable()).getCreatedFromResId());

        viewer.onBackPressed();
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());
        // With no interstitial held, back restores the panel and finishes at once.
        assertTrue(viewer.isFinishing());

        // With an interstitial held, back shows it and the viewer finishes once it is dismissed.
        StartScreens.HeldInterstitial ad = new StartScreens.HeldInterstitial();
        AppHome.interstitialAd = ad;
        ImageViewActivity second = open(new Intent(app(), ImageViewActivity.class).putExtra("imageUri", "file:///sdcard/missing.png"));
        second.onBackPressed();
        assertSame(second, ad.shownOn);
        // While the ad is on screen, the viewer stays open.
        assertFalse(second.isFinishing());
        ad.callback.onAdShowedFullScreenContent();
        ad.callback.onAdDismissedFullScreenContent();
        assertTrue(second.isFinishing());
        // Once dismissed, the held ad is dropped, so the next back finishes directly.
        assertNull(AppHome.interstitialAd);
    }
}
