/*
 * Handles taps on two kinds of panel items with one click listener, and the constructor used picks
 * the branch: soft-key shortcuts from SoftKeysAdapter, or destination entries shown by
 * EdgePanelWindow. Each constructor stores its three arguments in the untyped target, item and
 * holder fields and sets kind. onClick casts those fields back according to kind. A soft key's
 * label becomes an action that toggles a setting through the adapter, locks the screen, or builds
 * an intent that is started after the overlay panel is hidden. A destination tap starts a
 * CopyTask, reloads the panel's current folder and detaches the tapped view.
 */
package app.sidebar;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.overlay.EdgePanelWindow;

import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import app.panel.PanelAdapter;

import app.callback.AdCallback;

import app.filetask.CopyTask;

import model.Contact;

import app.model.DestinationItem;

public final class ShortcutClickListener implements View.OnClickListener {
  /**
   * Selects the onClick branch: 0 for soft keys and 1 for destination items; onClick treats any
   * value other than 0 as the destination branch.
   */
  public final int kind;
  public final Object target;
  public final Object item;
  public final Object holder;
  
  public ShortcutClickListener(EdgePanelWindow panel, DestinationItem destinationItem, View view) {
    this.kind = 1;
    this.target = panel;
    this.item = destinationItem;
    this.holder = view;
  }
  
  public ShortcutClickListener(SoftKeysAdapter adapter, Contact contact, SoftKeysAdapter.SoftKeyViewHolder viewHolder) {
    this.kind = 0;
    this.target = adapter;
    this.item = contact;
    this.holder = viewHolder;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        {
          SoftKeysAdapter adapter = (SoftKeysAdapter) this.target;
          Contact contact = (Contact) this.item;
          SoftKeysAdapter.SoftKeyViewHolder viewHolder = (SoftKeysAdapter.SoftKeyViewHolder) this.holder;
          try {
            Intent intent = new Intent();
            String name = contact.name;
            int action = -1;
            // Dispatch takes two steps: the label is first turned into an action number, then the
            // second switch acts on it. Labels not listed here, such as "Capture Screen", keep -1
            // and fall to the second switch's default. They therefore reach the launch below with
            // an intent that has no action or component set.
            switch (name) {
              case "Silent":
                action = 0;
                break;
              case "Hotspot":
                action = 5;
                break;
              case "Auto Brightness":
                action = 1;
                break;
              case "Auto Rotate":
                action = 2;
                break;
              case "Bluetooth":
                action = 6;
                break;
              case "Lock":
                action = 3;
                break;
              case "Settings":
                action = 4;
                break;
              default:
                break;
            }
            String settingsAction;
            switch (action) {
              case 0:
                // The three toggles repaint the key's icon themselves and return early, so the
                // panel stays open and no activity is started.
                adapter.toggleSilentMode(viewHolder);
                return;
              case 1:
                adapter.toggleBrightness(viewHolder);
                return;
              case 2:
                adapter.toggleRotation(viewHolder);
                return;
              case 3:
                {
                  // Locking works only while this app's device admin receiver is active; otherwise
                  // a toast explains the requirement and nothing else happens.
                  DevicePolicyManager devicePolicyManager = (DevicePolicyManager) adapter.context.getSystemService("device_policy");
                  if (devicePolicyManager.isAdminActive(new ComponentName(adapter.context, MyAdminReceiver.class))) {
                    devicePolicyManager.lockNow();
                    return;
                  }
                  Toast.makeText(adapter.context,
                      "You need to allow Edge Screen admin access to your phone settings to use lock functionality",
                      Toast.LENGTH_SHORT).show();
                  return;
                }
              // Cases 4 to 6 only fill in the intent and break, so they share the hide-and-launch
              // code after the switch.
              case 4:
                {
                  settingsAction = "android.settings.SETTINGS";
                  intent.setAction(settingsAction);
                  break;
                }
              case 5:
                {
                  intent.setAction("android.intent.action.MAIN");
                  intent.addCategory("android.intent.category.LAUNCHER");
                  // Hotspot opens the tethering screen of the system Settings app by explicit
                  // component; if no such activity exists, startActivity throws and the catch
                  // below reports it.
                  intent.setComponent(new ComponentName("com.android.settings",
                      "com.android.settings.TetherSettings"));
                  break;
                }
              case 6:
                {
                  settingsAction = "android.settings.BLUETOOTH_SETTINGS";
                  intent.setAction(settingsAction);
                  break;
                }
              default:
                break;
            }
            // The overlay panel is reached through the static OverlayService.overlayWindow and may
            // be null, so it is hidden only when present, before the new screen is launched.
            EdgePanelWindow panel = OverlayService.overlayWindow.panel;
            if (panel != null)
              panel.hidePanel(); 
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that
            // is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
          } catch (Exception exception) {
            // Any exception from the steps above also hides the panel and then shows its message
            // in a toast; the empty-string prefix turns a null message into the text "null".
            EdgePanelWindow panel = OverlayService.overlayWindow.panel;
            if (panel != null)
              panel.hidePanel(); 
            Toast.makeText(adapter.context, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
          }
          return;
        }
      default:
        {
          EdgePanelWindow panel = (EdgePanelWindow) this.target;
          DestinationItem destinationItem = (DestinationItem) this.item;
          View itemView = (View) this.holder;
          // The copy task gets the panel's context, an AdCallback bound to the panel and the
          // tapped destination. The current folder is reloaded right after the task is started,
          // and then the tapped view is removed from the panel.
          new CopyTask(panel.context, new AdCallback(panel), destinationItem).execute(new Void[0]);
          PanelAdapter panelAdapter = panel.pagerAdapter;
          panelAdapter.loadDirectory(panelAdapter.currentPath);
          panel.detachView(itemView);
          return;
        }
    }
  }
}
