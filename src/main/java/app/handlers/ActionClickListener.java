/*
 * Handles clicks for five separate screens through one listener, choosing the behaviour in onClick
 * from an action code that the constructor fixes once. Depending on that code, a click closes a
 * contacts-editing dialog and goes back, turns a map title and coordinates into an activity
 * result, passes a destination's absolute path to a controller callback, detaches a view from the
 * edge panel window, or opens a rename dialog as an overlay window. The rename branch hands its
 * inflated view to two further listeners, which handle the confirm and cancel buttons.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.controller.DestinationController;
import app.model.DestinationItem;
import app.model.ShortcutItem;
import app.overlay.DialogClickListener;
import app.overlay.EdgePanelWindow;
import app.overlay.EdgePanelWindow.FolderCreateCallback;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.MapActivity;
import calnodex.sidebar.edge.panel.R;

/**
 * One click listener for five actions. The constructor used sets `action`, and with it the runtime
 * types of target and payload; the casts in onClick depend on that pairing.
 */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Holds 0 to 4. Codes 0 to 3 have their own case, and 4 falls through to default, so a new code
   * would also land in the rename branch unless it gets its own case.
   */
  public final int action;
  /**
   * Typed as Object so that one pair of fields can serve all five pairings. Each field is final
   * and set once, so a listener never changes its action after construction.
   */
  public final Object target;
  public final Object payload;

  @Override
  public final void onClick(View v) {
    switch (this.action) {
        case 0:
            {
                EditContactsPanelActivity activity = (EditContactsPanelActivity) this.target;
                Dialog dialog = (Dialog) this.payload;
                Log.e("TAG", "showDialog: ");
                dialog.dismiss();
                // Cleared before onBackPressed runs, so the back handling sees hasChanges as
                // false.
                activity.hasChanges = false;
                activity.onBackPressed();
                return;
            }
        case 1:
            {
                MapActivity mapActivity = (MapActivity) this.target;
                TextView etTitle = (TextView) this.payload;
                // The title is trimmed, so one made only of spaces counts as empty and shows the
                // error instead of finishing.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    etTitle.setError("Enter location title");
                } else {
                    // Stored as "lat,lng". For example, 12.5 and 77.25 become "12.5,77.25".
                    String latLng = mapActivity.latitude + "," + mapActivity.longitude;
                    ShortcutItem shortcutItem = new ShortcutItem(title, "Location", latLng);
                    Intent intent = new Intent();
                    // The cast picks the Parcelable overload of putExtra. It fails at runtime if
                    // ShortcutItem does not implement Parcelable.
                    intent.putExtra("result", (Parcelable) shortcutItem);
                    // The caller that started MapActivity for a result reads the item back from
                    // the "result" extra.
                    mapActivity.setResult(Activity.RESULT_OK, intent);
                    mapActivity.finish();
                }
                return;
            }
        case 2:
            {
                DestinationController controller = (DestinationController) this.target;
                DestinationItem destinationItem = (DestinationItem) this.payload;
                // clickCallback must be set before this click, or the call throws. The callback
                // receives a full path string rather than the DestinationItem.
                controller.clickCallback.onPathSelected(destinationItem.file.getAbsolutePath());
                return;
            }
        case 3:
            {
                EdgePanelWindow panelWindow = (EdgePanelWindow) this.target;
                View rootView = (View) this.payload;
                // The view that is detached is the one given at construction, not the clicked view
                // v.
                panelWindow.detachView(rootView);
                return;
            }
        // Reached only through the FolderCreateCallback constructor, which sets action 4.
        default:
            {
                FolderCreateCallback callback = (FolderCreateCallback) this.target;
                DestinationItem destinationItem = (DestinationItem) this.payload;
                // The panel window supplies the context for the inflater and the window manager,
                // and both button listeners receive it too.
                EdgePanelWindow outer = callback.window;
                final int LAYOUT_FLAG;
                final int windowFlags;
                // TYPE_APPLICATION_OVERLAY is required from Android O; older versions use
                // TYPE_PHONE. Blur-behind is added only on O and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    windowFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                } else {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
                    windowFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                }

                // The window sizes itself to the dialog layout and is centred by the gravity set
                // below. A translucent pixel format keeps its transparent areas see-through.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        LAYOUT_FLAG,
                        windowFlags,
                        PixelFormat.TRANSLUCENT);
                // Borrows the platform's input-method animation for showing and hiding the window.
                params.windowAnimations = android.R.style.Animation_InputMethod;
                // Each click inflates a new view and adds it as a new overlay window.
                final View mDialogBg = ((LayoutInflater) outer.context.getSystemService(Service.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.layout_rename_item_dialog, null, false);

                params.gravity = Gravity.CENTER;
                WindowManager windowManager = (WindowManager) outer.context.getSystemService(Context.WINDOW_SERVICE);

                try {
                    // Only attach the dialog view if it is not already shown
                    if (mDialogBg.getWindowToken() == null && mDialogBg.getParent() == null) {
                        windowManager.addView(mDialogBg, params);
                        // Runs the root view's own click listener right after the view is added.
                        // Nothing in this branch sets a listener on the root, only on its child
                        // buttons.
                        mDialogBg.callOnClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Looks up the field in the inflated hierarchy, so it works whether or not the
                // view was attached.
                final EditText nameInput = mDialogBg.findViewById(R.id.destinationName);
                // Prefilled with the item's current name.
                nameInput.setText(destinationItem.name);
                nameInput.setFocusable(true);
                // Both buttons receive the same inflated view.
                mDialogBg.findViewById(R.id.yesRename).setOnClickListener(new DialogClickListener(outer, nameInput, destinationItem, mDialogBg));
                // Fully qualified because this class has the same simple name as the class in
                // app.listener, which handles the cancel button here.
                mDialogBg.findViewById(R.id.noRename).setOnClickListener(new app.listener.ActionClickListener(outer, mDialogBg));
                return;
            }
    }
  }

  public ActionClickListener(EditContactsPanelActivity target, Dialog payload) {
    this.action = 0;
    this.target = target;
    this.payload = payload;
  }

  public ActionClickListener(MapActivity target, TextView payload) {
    this.action = 1;
    this.target = target;
    this.payload = payload;
  }

  public ActionClickListener(DestinationController target, DestinationItem payload) {
    this.action = 2;
    this.target = target;
    this.payload = payload;
  }

  public ActionClickListener(EdgePanelWindow target, View payload) {
    this.action = 3;
    this.target = target;
    this.payload = payload;
  }

  public ActionClickListener(FolderCreateCallback target, DestinationItem payload) {
    this.action = 4;
    this.target = target;
    this.payload = payload;
  }
}
