/*
 * Handles an activity result and an ad load for the contacts editor activity, reaching directly
 * into its binding. The result callback ignores the returned ActivityResult, rechecks CALL_PHONE,
 * and shows a toast saying whether it was granted. The ad callback reveals the native template
 * view, applies a default style and hands the ad to it.
 */
package app.handlers;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Serves the contacts activity in two ways: it handles a permission request result, and through
 * onNativeAdLoaded it shows the passed object in the native template.
 */
public final class DirectDialPermissionHandler implements ActivityResultCallback<ActivityResult>, NativeAd.OnNativeAdLoadedListener {
  public final EditContactsPanelActivity activity;

  @Override
  public void onActivityResult(ActivityResult result) {
    EditContactsPanelActivity activity = this.activity;
    String message;
    // The grant state is queried again rather than read from the result, so the toast matches the
    // current permission.
    if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
      message = activity.getString(R.string.permission_granted);
    } else {
      // Only the granted text comes from string resources; this denial text is a fixed literal.
      message = "Direct dial permission denied";
    }
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onNativeAdLoaded(NativeAd ad) {
    NativeTemplateStyle styles = new NativeTemplateStyle();
    // The template is made visible first and then given its style and the ad.
    this.activity.binding.nativeTemplate.setVisibility(View.VISIBLE);
    this.activity.binding.nativeTemplate.setStyles(styles);
    this.activity.binding.nativeTemplate.setNativeAd(ad);
  }

  /**
   * The int argument is neither stored nor read.
   */
  public DirectDialPermissionHandler(EditContactsPanelActivity activity, int unused) {
    this.activity = activity;
  }
}
