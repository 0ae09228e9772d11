/*
 * Launches the splash screen through StartScreens and checks Remote Config, the ad keys stored in
 * preferences, the dynamic shortcuts and the hand-off to the next screen. serve starts a local
 * HTTP server and points the remote_config.endpoint system property at it. Its handler blocks on
 * the answer latch, so a test can inspect the state before the fetch returns and then release it.
 * defaults() reads the release defaults XML so that expected values are taken from that resource.
 * tearDown releases the latch, stops the server and resets the shared statics so no fetch or ad
 * carries into the next test.
 */
package calnodex.sidebar.edge.panel.Activities;

import static app.overlay.OverlayDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.Intro.TermsAndConditionsActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.StartScreens;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;

/** The splash screen: Remote Config defaults and fetch, the ad keys, the shortcuts and the hand-off. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The store link expected in the rate and share shortcuts.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=calnodex.sidebar.edge.panel";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the splash copies the ad keys into.
     */
    private final SharedPreferences remotePrefs = app.getSharedPreferences("REMOTE_PREFS_NAME", Context.MODE_PRIVATE);
    /**
     * Counts the requests that reached the server, showing whether a fetch happened at all.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    /**
     * Holds every server answer until counted down; one count releases every waiting request and
     * any later one.
     */
    private final CountDownLatch answer = new CountDownLatch(1);
    private HttpServer server;

    @After
    public void tearDown() {
        // Released first so a handler still blocked on the latch returns before the server stops.
        answer.countDown();
        if (server != null) {
            server.stop(0);
        }
        // Cleared so a later test that never calls serve runs with no endpoint set.
        System.clearProperty("remote_config.endpoint");
        StartScreens.clearRemoteConfig();
        AppHome.interstitialAd = null;
    }

    /** A Remote Config server on 127.0.0.1 that answers each fetch with these values once the test lets it. */
    private void serve(String entries) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the
        // endpoint.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetches.incrementAndGet();
            try {
                // Waits at most ten seconds, so a test that never releases the latch still gets an
                // answer.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag after the wait is cut short, then answers anyway.
                Thread.currentThread().interrupt();
            }
            // Wraps the given entries in a response body whose state is UPDATE.
            byte[] body = ("{\"state\":\"UPDATE\",\"entries\":" + entries + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("remote_config.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The entries of the defaults XML. */
    private Map<String, String> defaults() throws Exception {
        Map<String, String> entries = new LinkedHashMap<>();
        XmlResourceParser parser = app.getResources().getXml(R.xml.remote_config_defaults_release);
        String tag = null;
        String key = null;
        // The last start tag decides whether text is a key or a value, and each value is stored
        // under the key read before it; end tags reset the tag so text between elements is
        // ignored.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                entries.put(key, parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
            }
        }
        return entries;
    }

    /**
     * The key is the assertion message, so a failure names the entry that differs.
     */
    private void assertPrefsHold(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            assertEquals(entry.getKey(), entry.getValue(), remotePrefs.getString(entry.getKey(), null));
        }
    }

    @Test
    public void splashSeedsTheAdKeysFetchesPublishesTheShortcutsAndHandsOff() throws Exception {
        serve("{\"KEY_AD_INTERSTITIAL_MAIN_SCREEN\":\"fetched-main\",\"KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN\":\"0\"}");
        SplashActivity splash = StartScreens.launch();
        // The flag reads true while the splash is up, before any hand-off.
        assertTrue(AppOpenManager.isInterstitialShowing);

        // Before the fetch answers: the defaults are the config, and every ad key is in the prefs.
        Map<String, String> defaults = defaults();
        // The defaults XML is expected to hold exactly 58 entries.
        assertEquals(58, defaults.size());
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            assertEquals(entry.getValue(), splash.remoteConfig.getString(entry.getKey()));
        }
        assertPrefsHold(defaults);

        // The fetched values are activated and seeded again.
        answer.countDown();
        // Waits until the fetched value reaches the prefs, which shows it was activated and stored
        // again.
        await(() -> "fetched-main".equals(remotePrefs.getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN", null)));
        assertEquals(1, fetches.get());
        defaults.put("KEY_AD_INTERSTITIAL_MAIN_SCREEN", "fetched-main");
        defaults.put("KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN", "0");
        assertPrefsHold(defaults);
        assertEquals("fetched-main", splash.remoteConfig.getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN"));

        // TreeMap sorts the shortcut ids so their order in the assertion is fixed.
        Map<String, Intent> shortcuts = new TreeMap<>();
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.put(shortcut.getId(), shortcut.getIntent());
        }
        assertEquals("[ID1, ID2, ID3]", shortcuts.keySet().toString());
        assertEquals(OverlayPanelsManagerActivity.class.getName(), shortcuts.get("ID1").getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, shortcuts.get("ID2").getAction());
        assertEquals(STORE, shortcuts.get("ID2").getDataString());
        assertEquals(Intent.ACTION_SEND, shortcuts.get("ID3").getAction());
        // The share text is the store link after a single leading space.
        assertEquals(" " + STORE, shortcuts.get("ID3").getStringExtra(Intent.EXTRA_TEXT));

        assertFalse(splash.isFinishing());
        // afterSplash gives the intent the splash started next; after it the splash is finishing
        // and the flag is cleared.
        Intent next = StartScreens.afterSplash();
        assertEquals(TermsAndConditionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(AppOpenManager.isInterstitialShowing);
    }

    @Test
    public void withoutAFetchTheDefaultsStandAndTheSplashStillHandsOff() throws Exception {
        Map<String, String> defaults = defaults();
        // Online with no endpoint set: the fetch fails.
        SplashActivity noEndpoint = StartScreens.launch();
        // Gives the failing fetch time to end before the checks run.
        Thread.sleep(300);
        assertEquals(TermsAndConditionsActivity.class.getName(), StartScreens.afterSplash().getComponent().getClassName());
        assertTrue(noEndpoint.isFinishing());
        assertPrefsHold(defaults);
        assertEquals(defaults.get("KEY_AD_INTERSTITIAL_MAIN_SCREEN"), noEndpoint.remoteConfig.getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN"));

        // Offline: no fetch is asked for.
        serve("{\"KEY_AD_INTERSTITIAL_MAIN_SCREEN\":\"fetched-main\"}");
        // The latch is released so that any request would be answered at once; a count of zero
        // then means none was sent.
        answer.countDown();
        // With no active network the splash skips the fetch, and the defaults still stand.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity offline = StartScreens.launch();
        assertEquals(TermsAndConditionsActivity.class.getName(), StartScreens.afterSplash().getComponent().getClassName());
        assertTrue(offline.isFinishing());
        assertEquals(0, fetches.get());
        assertPrefsHold(defaults);
    }

    @Test
    public void aSplashInterstitialHoldsAppOpenAdsBackUntilItCloses() {
        // The held interstitial records the activity it was shown on and its callback, so the test
        // can fire the ad events by hand.
        StartScreens.HeldInterstitial ad = new StartScreens.HeldInterstitial();
        AppHome.interstitialAd = ad;
        SplashActivity splash = StartScreens.launch();
        // No next screen is returned while the ad is up.
        assertNull(StartScreens.afterSplash());
        assertSame(splash, ad.shownOn);
        ad.callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isInterstitialShowing);
        // Once the ad shows, the static ad reference in AppHome is cleared.
        assertNull(AppHome.interstitialAd);

        // Dismissing the ad clears the flag, and only then is the next screen started and the
        // splash finished.
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isInterstitialShowing);
        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
