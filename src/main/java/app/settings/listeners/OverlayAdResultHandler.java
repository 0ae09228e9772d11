/*
 * Serves the panels manager screen in two roles. As an activity result callback, it reports in a
 * toast whether Do Not Disturb policy access is granted after a launched activity returns. As a
 * native ad listener, it shows the loaded ad in the screen's template view with a fresh style
 * object.
 */
package app.settings.listeners;

import android.app.NotificationManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import calnodex.sidebar.edge.panel.Utils.AdUtils.NativeTemplateStyle;
import androidx.core.content.ContextCompat;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;
import com.google.android.gms.ads.nativead.NativeAd;

public final class OverlayAdResultHandler implements ActivityResultCallback<ActivityResult>, NativeAd.OnNativeAdLoadedListener {
    public final OverlayPanelsManagerActivity activity;

    @Override
    public void onActivityResult(ActivityResult result) {
        OverlayPanelsManagerActivity overlayPanelsManagerActivity = this.activity;
        // The toast depends only on whether Do Not Disturb access is granted. It uses
        // the short duration, whatever the result object holds.
        Toast.makeText(overlayPanelsManagerActivity, ((NotificationManager) overlayPanelsManagerActivity.getSystemService("notification")).isNotificationPolicyAccessGranted() ? overlayPanelsManagerActivity.getString(R.string.permission_granted) : "Notification access permission not granted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The template is made visible first, then given its styles, then bound to the ad.
        OverlayPanelsManagerActivity overlayPanelsManagerActivity = this.activity;
        NativeTemplateStyle nativeAdStyles = new NativeTemplateStyle();
        overlayPanelsManagerActivity.binding.nativeAdTemplate.setVisibility(View.VISIBLE);
        overlayPanelsManagerActivity.binding.nativeAdTemplate.setStyles(nativeAdStyles);
        overlayPanelsManagerActivity.binding.nativeAdTemplate.setNativeAd(nativeAd);
    }

    /**
     * Only the activity is kept; both callbacks reach its views and system services through it.
     */
    public OverlayAdResultHandler(OverlayPanelsManagerActivity overlayPanelsManagerActivity, int mode) {
        this.activity = overlayPanelsManagerActivity;
    }
}
