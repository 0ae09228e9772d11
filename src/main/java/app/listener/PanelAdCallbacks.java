/*
 * Acts for the WhatsApp panel editor as both the native-ad listener and the shortcut click
 * listener. Every click increments the activity's clickCount, and nothing more happens at ten or
 * more items. Otherwise the fourth click sends the shortcut through the interstitial flow with the
 * item, and other clicks add it directly. A loaded native ad is shown in the activity's template
 * view.
 */
package app.listener;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Toast;

import calnodex.sidebar.edge.panel.Utils.AdUtils.NativeTemplateStyle;
import app.ui.appmenu.ShortcutAdapter;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class PanelAdCallbacks implements NativeAd.OnNativeAdLoadedListener, ShortcutAdapter.OnShortcutClickListener {
    public final EditWhatsAppPanelActivity activity;

    public PanelAdCallbacks(EditWhatsAppPanelActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ResolveInfo resolveInfo, int position) {
        // Incremented before the limit check, so refused clicks count too.
        this.activity.clickCount++;
        // With 10 or more items, the toast replaces any add.
        if (this.activity.items.size() >= 10) {
            Toast.makeText(this.activity, "You can add up to 10 items.", Toast.LENGTH_SHORT).show();
        } else if (this.activity.clickCount == 4) {
            this.activity.showInterstitialAd(true, resolveInfo);
        } else {
            this.activity.addItem(resolveInfo);
        }
    }

    // Shows the loaded native ad in the activity's template view
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeTemplateStyle nativeAdStyles = new NativeTemplateStyle();
        // The template is made visible and styled before the ad is bound to it.
        this.activity.binding.nativeAdTemplate.setVisibility(View.VISIBLE);
        this.activity.binding.nativeAdTemplate.setStyles(nativeAdStyles);
        this.activity.binding.nativeAdTemplate.setNativeAd(nativeAd);
    }
}
