package calnodex.sidebar.edge.panel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.overlay.OverlayDriver;
import calnodex.sidebar.edge.panel.Activities.SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

/**
 * What the start tests share: the host's part (the launcher start, the splash delay), and an
 * interstitial that is held, as the ad SDK would give one.
 */
public final class StartScreens {

    private StartScreens() {
    }

    /** Starts the MAIN/LAUNCHER activity of the manifest, as the launcher does. */
    public static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return OverlayDriver.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Lets the splash delay pass and gives the screen it started. */
    public static Intent afterSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Forgets the Remote Config caches kept in static maps, which hold the last test's files. */
    public static void clearRemoteConfig() {
        ConfigStorageClient.clientInstances.clear();
        ConfigCacheClient.clientInstances.clear();
    }

    /** An interstitial that has loaded: it records where it is shown and its callback. */
    public static final class HeldInterstitial extends InterstitialAd {
        public Activity shownOn;
        public FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }
    }
}
