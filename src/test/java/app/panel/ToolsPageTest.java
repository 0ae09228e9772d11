/*
 * Robolectric tests for the overlay's tools page, each opening the edge panel through
 * OverlayDriver with a chosen list of saved tools and pages, then acting on the views in the tools
 * page's CalculatorViews binding. Each test calls openTools before touching any view: it registers
 * a camera, saves the lists, opens the panel, moves to page 0 and keeps the window in panel for
 * the assertions. press turns a key string into button clicks. imageOf and strokeOf read back
 * drawable resource ids and stroke colours through Robolectric shadows. tearDown clears the
 * service's static window after each test.
 */
package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.save;
import static app.overlay.OverlayDriver.savePages;
import static app.overlay.OverlayDriver.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import ruler.RulerView;
import tools.CalculatorViews;

/**
 * The tools page: its list of the saved tools switches it between the calculator, the torch, the
 * phone's details and the ruler.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsPageTest {

    /**
     * Set by openTools; the tests reach the panel's header text, tool list and pager adapter
     * through it.
     */
    private EdgePanelWindow panel;

    @After
    public void tearDown() {
        // The window is held in a static field, so without clearing it one test's overlay would
        // still be set when the next test starts.
        OverlayService.overlayWindow = null;
    }

    /** Opens the panel on a phone with a camera, with the given pages and the given tools saved. */
    private CalculatorViews openTools(String[] pages, String... tools) {
        CameraManager cameras = app().getSystemService(CameraManager.class);
        // A camera with id "0" is registered on every open, so the torch tests can read its torch
        // mode by that id.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The tool names and pages are saved before openPanel, so the panel is opened with them
        // already in place.
        save("MyToolsPanels", Arrays.asList(tools));
        savePages(pages);
        panel = openPanel();
        page(panel, 0);
        // Position 0 of the main pager is the tools page here because every test saves Tools as
        // its first page; the cast would fail if another page sat there.
        return ((PanelAdapter.ToolsHolder) panel.mainPager.findViewHolderForAdapterPosition(0)).binding;
    }

    /**
     * Clicks one button per character: operators, '.', '=', '<' for delete and 'C' for clear; any
     * other character is taken as a digit, so '7' gives index 7 into the digit array, while a
     * non-digit would index outside it and throw.
     */
    private void press(CalculatorViews views, String keys) {
        for (char key : keys.toCharArray()) {
            switch (key) {
                case '+': views.buttonAdd.performClick(); break;
                case '-': views.buttonSub.performClick(); break;
                case '*': views.buttonMul.performClick(); break;
                case '/': views.buttonDivision.performClick(); break;
                case '.': views.buttonDot.performClick(); break;
                case '=': views.buttonEqual.performClick(); break;
                case '<': views.buttonDel.performClick(); break;
                case 'C': views.lytClear.performClick(); break;
                default:
                    TextView[] digits = {views.button0, views.button1, views.button2, views.button3, views.button4,
                            views.button5, views.button6, views.button7, views.button8, views.button9};
                    digits[key - '0'].performClick();
            }
        }
    }

    /**
     * Resource id the image's drawable was loaded from, read through its Robolectric shadow, so a
     * test can compare it with R.drawable ids.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Stroke colour of the view's background; the background must be a GradientDrawable or the
     * cast throws.
     */
    private static int strokeOf(ImageView view) {
        return shadowOf((GradientDrawable) view.getBackground()).getStrokeColor();
    }

    @Test
    public void theSavedToolsAreListedAndATapSwitchesTheTool() {
        // Calculator is listed first and is the tool shown on opening, with its name in the panel
        // header.
        CalculatorViews tools = openTools(new String[]{"Tools"}, "Calculator", "Ruler");
        assertEquals("Calculator", panel.panelNameText.getText().toString());
        assertEquals(View.VISIBLE, panel.customListFrame.getVisibility());
        assertEquals(View.VISIBLE, tools.calculatorLayout.getVisibility());
        assertEquals(View.GONE, tools.rulerContainer.getVisibility());

        RecyclerView list = panel.customPager;
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row may not be laid out yet; scrolling and idling lets
        // findViewHolderForAdapterPosition return it instead of null.
        list.scrollToPosition(1);
        idle();
        View ruler = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ruler", ((TextView) ruler.findViewById(R.id.panelName)).getText().toString());
        // Tapping the row switches both the header name and which tool container is visible.
        ruler.performClick();
        assertEquals("Ruler", panel.panelNameText.getText().toString());
        assertEquals(View.VISIBLE, tools.rulerContainer.getVisibility());
        assertEquals(View.GONE, tools.calculatorLayout.getVisibility());
    }

    @Test
    public void theCalculatorKeysBuildTheExpressionAndEqualsShowsItsValue() {
        CalculatorViews calc = openTools(new String[]{"Tools"}, "Calculator");
        // 12 + 3.5 gives 15.5, and the expression stays on screen without the '='.
        press(calc, "12+3.5=");
        assertEquals("12+3.5", calc.expressionView.getText().toString());
        assertEquals("15.5", calc.resultView.getText().toString());
        // '<' removes only the last character of the expression.
        press(calc, "<");
        assertEquals("12+3.", calc.expressionView.getText().toString());
        press(calc, "C");
        assertEquals("", calc.expressionView.getText().toString());
        assertEquals("", calc.resultView.getText().toString());
        // After a clear the expression starts with an operator, which '=' answers with Error.
        press(calc, "*5=");
        assertEquals("Error", calc.resultView.getText().toString());
    }

    /** Precedence, left to right order, one point per number, and '=' only after a digit. */
    @Test
    public void theCalculatorFollowsArithmeticRules() {
        CalculatorViews calc = openTools(new String[]{"Tools"}, "Calculator");
        // Multiplication comes before subtraction: 2 - 12 = -10.0, not (2 - 3) * 4 = -4.
        press(calc, "2-3*4=");
        assertEquals("-10.0", calc.resultView.getText().toString());
        // Left to right: (8 - 3) - 2 = 3, not 8 - (3 - 2) = 7; likewise (8 / 4) / 2 = 1, not 8 /
        // (4 / 2) = 4.
        press(calc, "C8-3-2=");
        assertEquals("3.0", calc.resultView.getText().toString());
        press(calc, "C8/4/2=");
        assertEquals("1.0", calc.resultView.getText().toString());
        // The second point in 1.2.5 is dropped, so the number reads 1.25.
        press(calc, "C1.2.5+");
        assertEquals("1.25+", calc.expressionView.getText().toString());
        // 1.25 + .5 = 1.75, so a number may start with its point.
        press(calc, ".5=");
        assertEquals("1.75", calc.resultView.getText().toString());
        // '=' right after an operator leaves the result empty.
        press(calc, "-=");
        assertEquals("", calc.resultView.getText().toString());
    }

    @Test
    public void theTorchTurnsOnAndOffThroughTheCameraManager() throws Exception {
        // The flash feature is switched on, so the button drives the torch rather than showing the
        // no-flash warning.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CalculatorViews torch = openTools(new String[]{"Tools"}, "Torch");
        CameraManager cameras = app().getSystemService(CameraManager.class);
        assertEquals(View.VISIBLE, torch.torchLayout.getVisibility());

        // Each press flips the torch on camera "0", the status text and the ring colour of
        // flashButtonOne: white when on, gray when off.
        torch.flashButton.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(app().getString(R.string.torch_on), torch.torchStatus.getText().toString());
        assertEquals(ContextCompat.getColor(app(), R.color.white), strokeOf(torch.flashButtonOne));

        torch.flashButton.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(app().getString(R.string.torch_off), torch.torchStatus.getText().toString());
        assertEquals(ContextCompat.getColor(app(), R.color.gnt_gray), strokeOf(torch.flashButtonOne));
    }

    /** On API 22 the torch goes through the old camera, held open until the torch is turned off. */
    @Test
    public void theTorchStaysOnThroughTheOldCameraOnApi22() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CalculatorViews torch = openTools(new String[]{"Tools"}, "Torch");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed only after the panel is built, so only the presses run as API 22; the
        // real value is put back in finally, since the static field would otherwise stay at 22 for
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            torch.flashButton.performClick();
            // The old camera opened by the first press is kept by the pager adapter; it previews
            // while the torch is on and is released by the second press.
            Camera camera = panel.pagerAdapter.camera;
            assertTrue(shadowOf(camera).isPreviewing());
            assertFalse(shadowOf(camera).isReleased());
            torch.flashButton.performClick();
            assertTrue(shadowOf(camera).isReleased());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Other pages built after the tools page must not take the warning's effect off its button. */
    @Test
    public void withoutAFlashTheTorchWarnsAndItsButtonIsDisabled() {
        // Without the flash feature, a press opens a warning window instead of turning on the
        // torch.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        CalculatorViews torch = openTools(new String[]{"Tools", "Music"}, "Torch");
        // Moving to the second page and back builds the Music page after the tools page, the case
        // this test guards.
        page(panel, 1);
        page(panel, 0);
        // The window count before the press lets the warning be found as the one extra window.
        int before = windows().size();

        torch.flashButton.performClick();
        View warning = windows().get(windows().size() - 1);
        assertEquals(before + 1, windows().size());
        // The button stays disabled while the warning is shown; OK closes the warning window
        // again.
        assertFalse(torch.flashButton.isEnabled());
        warning.findViewById(R.id.BtnOk).performClick();
        assertEquals(before, windows().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aboutPhoneShowsTheMakerModelScreenAndVersion() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("A1");
        ShadowBuild.setVersionRelease("12");
        CalculatorViews about = openTools(new String[]{"Tools"}, "About phone");
        assertEquals(View.VISIBLE, about.aboutLayout.getVisibility());
        // The maker is expected upper-cased and joined to the model by a comma; version 12 is
        // shown with its letter S and its own icon.
        assertEquals("ACME, A1", about.textManufacturer.getText().toString());
        assertEquals("1280 * 720 Pixels, 4.59 Inches, 320.0 dpi", about.resolution.getText().toString());
        assertEquals("Version: 12, S", about.textVersion.getText().toString());
        assertEquals(R.drawable.ic_android_12, imageOf(about.icon));
    }

    @Test
    public void theRulerUnitIsSwitchedOnTheHandleSideAndSaved() {
        // With the handle on the left, only the left unit button is shown.
        prefs().edit().putString("handle_show_type", "Left").commit();
        CalculatorViews ruler = openTools(new String[]{"Tools"}, "Ruler");
        assertEquals(View.VISIBLE, ruler.btnChangeRulerLeft.getVisibility());
        assertEquals(View.GONE, ruler.btnChangeRulerRight.getVisibility());
        // The ruler starts in inches, with the switch checked.
        assertEquals(R.drawable.ic_inch, imageOf(ruler.btnChangeRulerLeft));
        assertTrue(ruler.changeRuler.isChecked());

        // Both the button and the switch change the saved unit: the press saves cm, the first
        // toggle leaves cm and the second saves inch.
        ruler.btnChangeRulerLeft.performClick();
        assertEquals("cm", prefs().getString("ruler_prefs", null));
        assertEquals(R.drawable.ic_centimeter, imageOf(ruler.btnChangeRulerLeft));
        ruler.changeRuler.toggle();
        assertEquals("cm", prefs().getString("ruler_prefs", null));
        ruler.changeRuler.toggle();
        assertEquals("inch", prefs().getString("ruler_prefs", null));
        // Switching units must leave exactly one RulerView in the container, not add another.
        int rulers = 0;
        for (int i = 0; i < ruler.rulerContainer.getChildCount(); i++) {
            rulers += ruler.rulerContainer.getChildAt(i) instanceof RulerView ? 1 : 0;
        }
        assertEquals(1, rulers);
    }
}
