/*
 * Backs the grid of soft-key shortcuts in the edge panel. Each Contact's name decides the key's
 * icon, and for ringer mode, auto-brightness and auto-rotate the live system value is read at bind
 * time to choose an on or off icon. Label visibility and corner size come from PanelSettings once,
 * in the constructor, so a change to either needs a new adapter. Each bound item gets a
 * ShortcutClickListener that calls back into the toggle methods here. Those methods either flip
 * the setting and swap the icon on the given holder, or hide the panel and open the system screen
 * where the missing access is granted.
 */
package app.sidebar;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.Contact;

import app.overlay.EdgePanelWindow;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import app.handlers.ErrorLogger;

import app.prefs.PanelSettings;

import java.util.ArrayList;

public class SoftKeysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Used for resources, system services, the content resolver and starting activities;
   * ShortcutClickListener also reads it directly.
   */
  public final Context context;
  
  /**
   * Kept as passed in; binding and getItemCount read it by position, so changes to the list show
   * only after the usual adapter notifications.
   */
  public final ArrayList<Contact> items;
  
  /**
   * Read once from PanelSettings in the constructor; true shows each key's name under its icon,
   * false hides the label entirely.
   */
  public boolean showText;
  
  /**
   * Read once in the constructor; true gives key frames 20sdp corners, false gives 5sdp.
   */
  public boolean useLargeRadius;
  
  public SoftKeysAdapter(ArrayList<Contact> items, Context context) {
    this.items = items;
    this.context = context;
    this.useLargeRadius = PanelSettings.isPanelIconShape(context);
    this.showText = PanelSettings.isPanelLabelStatus(context);
  }
  
  @Override
  @SuppressLint({"ObsoleteSdkInt", "UseCompatLoadingForDrawables"})
  public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    SoftKeyViewHolder viewHolder = (SoftKeyViewHolder) holder;
    Contact contact = this.items.get(position);
    try {
      String name = contact.name;
      boolean labelVisible = this.showText;
      int iconType = 0;
      if (labelVisible) {
        viewHolder.label.setVisibility(View.VISIBLE);
        viewHolder.label.setText(name);
      } else {
        viewHolder.label.setVisibility(View.GONE);
      }
      // Maps the label to an icon kind. "Settings" keeps the initial 0, and unknown names get -1,
      // for which the icon switch below leaves the view's current image unchanged.
      switch (name) {
        case "Silent":
          iconType = 2;
          break;
        case "Hotspot":
          iconType = 3;
          break;
        case "Auto Brightness":
          iconType = 4;
          break;
        case "Auto Rotate":
          iconType = 5;
          break;
        case "Bluetooth":
          iconType = 6;
          break;
        case "Lock":
          iconType = 1;
          break;
        case "Capture Screen":
          iconType = 7;
          break;
        case "Settings":
          break;
        default:
          iconType = -1;
          break;
      }
      ImageView icon;
      Resources resources;
      int drawableId;
      switch (iconType) {
        case 0:
          {
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_baseline_settings_24;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        case 1:
          {
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_lock_screen;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        case 2:
          {
            // Ringer mode 0 is AudioManager's silent mode; vibrate and normal both get the off
            // icon.
            if (((AudioManager) this.context.getSystemService("audio")).getRingerMode() == 0) {
              icon = viewHolder.icon;
              resources = this.context.getResources();
              drawableId = R.drawable.ic_silent_mode_on;
              icon.setImageDrawable(resources.getDrawable(drawableId, null));
              break;
            }
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_silent_mode_off;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        case 3:
          {
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_hotspot;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        case 4:
          {
            // Brightness and rotation icons reflect the system setting at the moment of binding,
            // so a rebind after a change made elsewhere shows the current state.
            if (isAutoBrightnessOn()) {
              icon = viewHolder.icon;
              resources = this.context.getResources();
              drawableId = R.drawable.ic_auto_brightness_on;
              icon.setImageDrawable(resources.getDrawable(drawableId, null));
              break;
            }
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_brightness_off;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        case 5:
          {
            if (isAutoRotateOn()) {
              icon = viewHolder.icon;
              resources = this.context.getResources();
              drawableId = R.drawable.ic_auto_rotate_on;
              icon.setImageDrawable(resources.getDrawable(drawableId, null));
              break;
            }
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_auto_rotate_off;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        case 6:
          {
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_bluetooth;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        case 7:
          {
            icon = viewHolder.icon;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_screen_shot;
            icon.setImageDrawable(resources.getDrawable(drawableId, null));
            break;
          }
        default:
          break;
      }
      ShapeableImageView frame = viewHolder.frame;
      int[] colors = {R.color.indigo_50, R.color.lighter_grey, R.color.light_gray, R.color.red_50,
          R.color.deep_purple_50, R.color.green_50, R.color.green_A100, R.color.yellow_200,
          R.color.deep_orange_50, R.color.blue_grey_100, R.color.pink_100, R.color.light_green_50,
          R.color.amber_100, R.color.purple_50, R.color.blue_A100, R.color.lime_300, R.color.orange_100,
          R.color.purple_100};
      // random background color for the key frame
      int colorIndex = (int) (Math.random() * 18);
      // Math.random() is below 1, so the index runs from 0 to 17 and matches the 18 entries; for
      // example, 0.5 gives index 9, blue_grey_100. The same colour is set as the image and as a
      // MULTIPLY tint, and it is picked again on every bind, including scrolls and refreshes.
      frame.setImageResource(colors[colorIndex]);
      frame.setColorFilter(ContextCompat.getColor(context, colors[colorIndex]), PorterDuff.Mode.MULTIPLY);
      float cornerRadius = this.useLargeRadius ? this.context.getResources().getDimension(R.dimen._20sdp)
          : this.context.getResources().getDimension(R.dimen._5sdp);
      // The new shape is built from the frame's current model, so its other shape settings are
      // kept and only the corner size changes.
      ShapeAppearanceModel shapeAppearanceModel = viewHolder.frame.getShapeAppearanceModel();
      ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
      builder.setAllCornerSizes(cornerRadius);
      ShapeAppearanceModel roundedModel = builder.build();
      viewHolder.frame.setShapeAppearanceModel(roundedModel);
    } catch (Exception e) {
      // Binding errors are only logged. The click listener below is still attached, because
      // contact was read before the try.
      ErrorLogger.logError(e, new StringBuilder("onBindViewHolder GetSharedPrefsData: "), "TAG");
    }
    viewHolder.itemView.setOnClickListener(new ShortcutClickListener(this, contact, viewHolder));
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_view_softkeys, parent, false);
    return new SoftKeyViewHolder(view);
  }
  
  @Override
  public int getItemCount() {
    return this.items.size();
  }
  
  /**
   * Reads accelerometer_rotation, where 1 means on; an unset value counts as off.
   */
  public boolean isAutoRotateOn() {
    return Settings.System.getInt(this.context.getContentResolver(), "accelerometer_rotation", 0) == 1;
  }
  
  /**
   * Reads screen_brightness_mode, where 1 is automatic and 0 is manual; unlike rotation, an unset
   * value counts as on.
   */
  public boolean isAutoBrightnessOn() {
    return Settings.System.getInt(this.context.getContentResolver(), "screen_brightness_mode", 1) == 1;
  }
  
  /**
   * Reached through toggleRotation, which checks write-settings access first on API 23 and later;
   * writes 1 for on and 0 for off.
   */
  public void setAutoRotate(boolean enabled, SoftKeyViewHolder holder) {
    ImageView icon = holder.icon;
    Resources resources = this.context.getResources();
    int drawableId;
    if (enabled) {
      drawableId = R.drawable.ic_auto_rotate_on;
    } else {
      drawableId = R.drawable.ic_auto_rotate_off;
    } 
    icon.setImageDrawable(resources.getDrawable(drawableId, null));
    Settings.System.putInt(this.context.getContentResolver(), "accelerometer_rotation", enabled ? 1 : 0);
  }
  
  /**
   * Writes through the resolver of the context parameter, while icons come from this.context;
   * toggleBrightness passes this.context, so both are the same there. Value 1 selects automatic
   * brightness and 0 manual.
   */
  public void setAutoBrightness(Context context, boolean enabled, SoftKeyViewHolder holder) {
    ImageView icon = holder.icon;
    Resources resources = this.context.getResources();
    int drawableId;
    if (enabled) {
      drawableId = R.drawable.ic_auto_brightness_on;
    } else {
      drawableId = R.drawable.ic_brightness_off;
    } 
    icon.setImageDrawable(resources.getDrawable(drawableId, null));
    Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", enabled ? 1 : 0);
  }
  
  /**
   * Holds the label, icon and frame views found by id in item_view_softkeys; ShortcutClickListener
   * keeps the holder so a toggle can repaint that key's icon.
   */
  public static class SoftKeyViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    
    public ImageView icon;
    
    public ShapeableImageView frame;
    
    public SoftKeyViewHolder(View view) {
      super(view);
      this.label = view.findViewById(R.id.contactName);
      this.icon = view.findViewById(R.id.imageIcon);
      this.frame = view.findViewById(R.id.lytFrame);
    }
  }
  
  /**
   * On API 23+ writing system settings needs access the user grants. Without it the panel hides
   * and this app's page in the write-settings screen opens instead of toggling.
   */
  public final void toggleBrightness(SoftKeyViewHolder holder) {
    if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this.context)) {
      EdgePanelWindow panel = OverlayService.overlayWindow.panel;
      if (panel != null)
        panel.hidePanel(); 
      Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
      // The package: URI opens this app's own entry in the write-settings screen rather than the
      // full app list.
      intent.setData(Uri.parse("package:" + this.context.getPackageName()));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.context.startActivity(intent);
    } else {
      setAutoBrightness(this.context, !isAutoBrightnessOn(), holder);
    } 
  }
  
  /**
   * Uses the same permission gate as toggleBrightness, for accelerometer_rotation; with access it
   * writes the opposite of the value just read, so each tap flips the setting once.
   */
  public final void toggleRotation(SoftKeyViewHolder holder) {
    if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this.context)) {
      EdgePanelWindow panel = OverlayService.overlayWindow.panel;
      if (panel != null)
        panel.hidePanel(); 
      Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
      intent.setData(Uri.parse("package:" + this.context.getPackageName()));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.context.startActivity(intent);
    } else {
      setAutoRotate(!isAutoRotateOn(), holder);
    } 
  }
  
  /**
   * Does nothing below API 23. On API 23 and later, changing the ringer and interruption filter
   * needs notification policy access; without it the panel hides and the access settings screen
   * opens.
   */
  public final void toggleSilentMode(SoftKeyViewHolder holder) {
    NotificationManager notificationManager = (NotificationManager)this.context.getSystemService("notification");
    if (Build.VERSION.SDK_INT >= 23) {
      if (notificationManager.isNotificationPolicyAccessGranted()) {
        // A SecurityException from the audio or notification calls is printed and not rethrown, so
        // the click handler continues normally.
        try {
          AudioManager audioManager = (AudioManager)this.context.getSystemService("audio");
          // Ringer 2 (normal) or 1 (vibrate) goes to 0 (silent) with interruption filter 3 (none).
          // Ringer 0 goes back to 2 with filter 1 (all). Any other value returns unchanged.
          if (audioManager.getRingerMode() == 2) {
            notificationManager.setInterruptionFilter(3);
            ImageView icon = holder.icon;
            Resources resources = this.context.getResources();
            icon.setImageDrawable(resources.getDrawable(R.drawable.ic_silent_mode_on, null));
            audioManager.setRingerMode(0);
          } else {
            ImageView icon;
            Drawable drawable;
            if (audioManager.getRingerMode() == 1) {
              notificationManager.setInterruptionFilter(3);
              audioManager.setRingerMode(0);
              icon = holder.icon;
              Resources resources = this.context.getResources();
              drawable = resources.getDrawable(R.drawable.ic_silent_mode_on, null);
            } else {
              if (audioManager.getRingerMode() != 0) {
                return;
              }
              // Leaving silent always restores the normal ringer with filter 1, even if the phone
              // was in vibrate before it was silenced.
              notificationManager.setInterruptionFilter(1);
              audioManager.setRingerMode(2);
              icon = holder.icon;
              Resources resources = this.context.getResources();
              drawable = resources.getDrawable(R.drawable.ic_silent_mode_off, null);
            }
            icon.setImageDrawable(drawable);
          }
        } catch (SecurityException securityException) {
          securityException.printStackTrace();
        } 
      } else {
        EdgePanelWindow panel = OverlayService.overlayWindow.panel;
        if (panel != null)
          panel.hidePanel(); 
        // setFlags replaces any flags with FLAG_ACTIVITY_NEW_TASK alone; a launch failure is
        // printed and not shown to the user.
        Intent intent = new Intent();
        intent.setAction("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          this.context.startActivity(intent);
        } catch (Exception exception) {
          exception.printStackTrace();
        } 
      }
    } 
  }
}
