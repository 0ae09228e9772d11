/*
 * Exercises the panel window that a swipe on the edge handle opens. The tests cover paging through
 * the saved pages, closing by the back key or by a tap outside the frame, locking the screen with
 * a double tap, the settings and edit buttons, reopening after the panel is destroyed, the
 * background blur and the background settings. Every test goes through OverlayDriver, which saves
 * settings as JSON, starts the overlay service and sends touches. After each test the static
 * window reference is cleared so the next one starts fresh.
 */
package app.overlay;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.doubleTap;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static app.overlay.OverlayDriver.swipe;
import static app.overlay.OverlayDriver.tap;
import static app.overlay.OverlayDriver.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import app.blur.BlurOptions;
import app.blur.BlurRequest;
import app.blur.BlurTask;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The panel window: its pages, the gestures on it, its buttons and its looks. */
@RunWith(RobolectricTestRunner.class)
public class EdgePanelWindowTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    /**
     * The page name shown in the panel's name bar; the tests use it to tell which page is current.
     */
    private static String title(EdgePanelWindow panel) {
        return panel.panelNameText.getText().toString();
    }

    @Test
    public void opensWithItsPagesSwipesAroundThemAndCloses() {
        savePages("Applications", "Contacts", "Shortcuts");
        EdgePanelWindow panel = openPanel();
        assertEquals("Applications", title(panel));
        // The indicator's private itemCount, read by reflection, must match the three saved pages.
        assertEquals(3, (int) ReflectionHelpers.getField(panel.panelView.findViewById(R.id.indicator), "itemCount"));

        // Paging wraps in both directions. Starting from the first page, a swipe of +150 goes from
        // Applications to Shortcuts. Two swipes of -150 then go back to Applications and on to
        // Contacts.
        swipe(panel.panelView, 30, 200, 150);
        assertEquals("Shortcuts", title(panel));
        swipe(panel.panelView, 30, 200, -150);
        assertEquals("Applications", title(panel));
        swipe(panel.panelView, 30, 200, -150);
        assertEquals("Contacts", title(panel));

        // Back only sets the panel to GONE; the same panel object becomes visible again on the
        // next handle swipe.
        panel.panelView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, panel.panelView.getVisibility());
        swipe(windows().get(0), 20, 100, -150);
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());
        View frame = panel.panelView.findViewById(R.id.panelFrame);
        // A tap 10 pixels inside the frame's top-left corner keeps the panel open. The tap at (30,
        // 200), outside the frame, closes it.
        tap(panel.panelView, frame.getLeft() + 10, frame.getTop() + 10);
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());
        tap(panel.panelView, 30, 200);
        assertEquals(View.GONE, panel.panelView.getVisibility());
    }

    @Test
    public void aDoubleTapLocksOnlyWithTheSettingOnAndTheAdminActive() {
        savePages("Applications");
        EdgePanelWindow panel = openPanel();
        KeyguardManager keyguard = (KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE);
        // Before DOUBLE_TAP_LOCK is set, a double tap leaves the panel open.
        doubleTap(panel.panelView, 30, 200);
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());

        prefs().edit().putBoolean("DOUBLE_TAP_LOCK", true).commit();
        doubleTap(panel.panelView, 30, 200);
        // With the setting on but no active device admin, the panel still closes and a toast
        // mentioning admin access appears, but the keyguard stays unlocked.
        assertEquals(View.GONE, panel.panelView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("admin access"));
        assertFalse(keyguard.isKeyguardLocked());

        // showPanel reopens the panel so the next gesture reaches it.
        panel.showPanel();
        DevicePolicyManager policy = (DevicePolicyManager) app().getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Registering MyAdminReceiver as the active admin with the shadow policy manager is what
        // lets the next double tap lock the screen.
        shadowOf(policy).setActiveAdmin(new ComponentName(app(), MyAdminReceiver.class));
        doubleTap(panel.panelView, 30, 200);
        assertTrue(keyguard.isKeyguardLocked());
    }

    @Test
    public void theSettingsIconAndTheEditButtonOpenTheirScreens() {
        savePages("Applications", "Contacts");
        EdgePanelWindow panel = openPanel();
        panel.panelView.findViewById(R.id.settingsIcon).performClick();
        Intent manager = nextStarted();
        assertEquals(OverlayPanelsManagerActivity.class.getName(), manager.getComponent().getClassName());
        // The manager screen receives the extra fromOverlay with that same string as its value,
        // and the panel closes as the screen starts.
        assertEquals("fromOverlay", manager.getStringExtra("fromOverlay"));
        assertEquals(View.GONE, panel.panelView.getVisibility());

        panel.showPanel();
        // The edit button follows the current page: on page 1, Contacts, it opens the contacts
        // editor.
        page(panel, 1);
        panel.panelView.findViewById(R.id.editBtn).performClick();
        assertEquals(EditContactsPanelActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void itShowsAgainAfterASettingsChangeDestroyedIt() {
        savePages("Applications", "Contacts");
        EdgePanelWindow panel = openPanel();
        page(panel, 1);
        // destroyPanel followed by an idle removes the panel window, leaving only the handle.
        OverlayService.overlayWindow.panel.destroyPanel();
        idle();
        assertEquals(1, windows().size());

        swipe(windows().get(0), 20, 100, -150);
        assertEquals(2, windows().size());
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());
        // The old panel object is shown again, and it starts back on the first page rather than
        // page 1, where it was before.
        assertEquals("Applications", title(panel));
    }

    @Test
    public void aBlurIsMadeOnTheExecutorEvenWithNoRadius() throws Exception {
        // One-element arrays let the anonymous context and the callback lambda write their results
        // back to the test.
        Thread[] blurredOn = new Thread[1];
        // The wrapper records which thread calls getApplicationContext; the test takes that as the
        // thread the blur runs on.
        View source = new View(new ContextWrapper(app()) {
            @Override
            public Context getApplicationContext() {
                blurredOn[0] = Thread.currentThread();
                return super.getApplicationContext();
            }
        });
        source.layout(0, 0, 40, 80);
        BlurOptions options = new BlurOptions();
        // A radius of 0 still goes through the executor and returns a bitmap. With sampling 4 on a
        // 40x80 source, the asserted height is 80, the source height, not 80 / 4 = 20.
        options.radius = 0;
        options.sampling = 4;
        options.width = 40;
        options.height = 80;
        Bitmap[] blurred = new Bitmap[1];
        BlurRequest.executor.execute(new BlurTask(new BlurRequest(source, options, bitmap -> blurred[0] = bitmap)));
        // await keeps the main looper's clock moving with real time, so any callback that the
        // worker posts to it can run.
        await(() -> blurred[0] != null);
        assertEquals(80, blurred[0].getHeight());
        // The blur must run off the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), blurredOn[0]);
    }

    @Test
    public void itLooksAsThePanelAndThemeSettingsSay() throws Exception {
        savePages("Applications");
        // With BACKGROUND_DEFAULT false the solid colour is used. Its alpha comes from
        // BACKGROUND_bg_transparency (200), the frame's alpha from panel_bg_transparency (120),
        // and panel_width sets the frame width in pixels (200).
        prefs().edit().putBoolean("BACKGROUND_DEFAULT", false).putInt("BACKGROUND_COLOR", 0xFF112233)
                .putInt("BACKGROUND_bg_transparency", 200).putInt("panel_width", 200).putBoolean("panel_rounded", false)
                .putInt("panel_bg_transparency", 120).commit();
        EdgePanelWindow panel = openPanel();
        // The background may only be set once work posted back to the main looper has run, so the
        // test waits for it.
        await(() -> panel.panelView.getBackground() != null);
        ColorDrawable solid = (ColorDrawable) panel.panelView.getBackground();
        // Only the RGB bits are compared, because the alpha is set separately to 200.
        assertEquals(0x112233, solid.getColor() & 0xFFFFFF);
        assertEquals(200, solid.getAlpha());
        View frame = panel.panelView.findViewById(R.id.panelFrame);
        assertEquals(200, frame.getWidth());
        assertEquals(120, frame.getBackground().getAlpha());

        // The default theme with a picture: the picture, faded as set, blurred by the radius.
        File picture = new File(app().getFilesDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a 40x80 PNG to the app's files for BACKGROUND_IMAGE to point at as a file
            // URI.
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs().edit().putBoolean("BACKGROUND_DEFAULT", true).putString("BACKGROUND_IMAGE", Uri.fromFile(picture).toString())
                .putInt("BACKGROUND_IMAGE_BLUR_RADIUS", 10).commit();
        // openPanel starts the service again, so this panel is built with the picture settings.
        EdgePanelWindow pictured = openPanel();
        ImageView image = pictured.panelView.findViewById(R.id.backgroundImage);
        await(() -> image.getDrawable() != null);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image alpha of 200 comes from BACKGROUND_bg_transparency. The blurred bitmap comes
        // back 1024 wide, not the picture's 40.
        assertEquals(200, image.getImageAlpha());
        assertEquals(1024, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // No background: no picture, no name bar, no indicator.
        prefs().edit().putBoolean("IS_NO_BACKGROUND", true).commit();
        // IS_NO_BACKGROUND hides the picture, the name bar and the indicator together.
        EdgePanelWindow bare = openPanel();
        assertEquals(View.GONE, bare.panelView.findViewById(R.id.backgroundImage).getVisibility());
        assertEquals(View.GONE, bare.panelView.findViewById(R.id.lytPName).getVisibility());
        assertEquals(View.GONE, bare.panelView.findViewById(R.id.indicator).getVisibility());
    }
}
