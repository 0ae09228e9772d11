/*
 * Handles five different button clicks with one listener class. Each constructor stores a target,
 * an argument and a fixed kind from 0 to 4, and onClick casts both back to the types that kind was
 * built with. Kinds 0 and 1 close an exit-confirmation dialog and leave the installed-apps or
 * add-shortcut screen. Kind 2 launches an installed app if the package manager reports it enabled,
 * and kind 3 removes a view from the edge panel window. Kind 4, reached through the default
 * branch, shows a delete-confirmation overlay for a destination item and wires its yes and no
 * buttons.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.overlay.EdgePanelWindow;
import app.overlay.EdgePanelWindow.FolderCreateCallback;
import app.sidebar.ShortcutClickListener;

import app.installed.AppItemAdapter;
import app.installed.AppItemAdapter.AppItemListener;
import app.panel.PanelAdapter.AppsHolder.AppItemCallbacks;

import app.model.AppItem;
import app.model.DestinationItem;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.R;

import java.util.Objects;

// Shared click listener; the kind set by the constructor selects the target and the action.
public final class ActionClickListener implements View.OnClickListener
{

    /**
     * Held as Object so one class can serve every kind; onClick casts it back, so target and kind
     * must stay paired exactly as the constructors set them.
     */
    public final Object target;
    public final Object argument;
    /**
     * Set only by the constructors to a value from 0 to 4 and never changed, so the default branch
     * in onClick is reached only for kind 4.
     */
    public final int kind;

    public ActionClickListener(final InstalledAppsActivity target, final Dialog argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public ActionClickListener(final AddShortcutActivity target, final Dialog argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public ActionClickListener(final AppItemAdapter target, final AppItem argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public ActionClickListener(final EdgePanelWindow target, final View argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public ActionClickListener(final FolderCreateCallback target, final DestinationItem argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final FolderCreateCallback folderCreateCallback = (FolderCreateCallback) this.target;
                final DestinationItem item = (DestinationItem) this.argument;
                // The callback only supplies the edge panel window; that window's context is used
                // below for inflating, for the window service and for strings.
                final EdgePanelWindow edgePanel = folderCreateCallback.window;
                final WindowManager.LayoutParams layoutParams;
                // From API 26, overlay windows need TYPE_APPLICATION_OVERLAY; older releases use
                // TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_BLUR_BEHIND, PixelFormat.TRANSLUCENT);
                }
                else {
                    layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, PixelFormat.TRANSLUCENT);
                }
                // Uses the platform's input-method animation style when the overlay is shown and
                // removed.
                layoutParams.windowAnimations = android.R.style.Animation_InputMethod;
                // Inflated with no parent and attached to nothing, so the layout's own root params
                // are ignored and the window params built above decide size and position.
                final View dialogView = ((LayoutInflater)edgePanel.context.getSystemService("layout_inflater")).inflate(R.layout.layout_delete_item_dialog, null, false);
                layoutParams.gravity = Gravity.CENTER;
                final WindowManager windowManager = (WindowManager)edgePanel.context.getSystemService("window");
                try {
                    // A freshly inflated view has neither a window token nor a parent, so it is
                    // added here; the check keeps addView from being called on a view that is
                    // already in a window, which the window manager refuses.
                    if (dialogView.getWindowToken() == null && dialogView.getParent() == null) {
                        windowManager.addView(dialogView, layoutParams);
                        dialogView.callOnClick();
                    }
                }
                catch (Exception ex) {
                    // If addView throws, for example when overlay permission is missing, the error
                    // is only printed, and the text and buttons below are still set on the view
                    // that was never shown.
                    ex.printStackTrace();
                }
                ((TextView)dialogView.findViewById(R.id.TxtDeleteWarning)).setText(edgePanel.context.getString(R.string.warn_delete_msg) + " " + item.name + "?");
                // Yes passes the panel window, the item and the dialog view to
                // ShortcutClickListener; No uses the app.handlers listener of the same simple
                // name, which is a different class from this one.
                dialogView.findViewById(R.id.yesDelete).setOnClickListener(new ShortcutClickListener(edgePanel, item, dialogView));
                dialogView.findViewById(R.id.noDelete).setOnClickListener(new app.handlers.ActionClickListener(edgePanel, dialogView));
                break;
            }
            case 2: {
                final AppItemAdapter adapter = (AppItemAdapter) this.target;
                final AppItem item = (AppItem) this.argument;
                final AppItemListener listener = adapter.listener;
                // The listener must be an AppItemCallbacks, or the cast that hides the panel
                // throws outside the try; the panel root is hidden before the launch attempt and
                // stays hidden even when no app is started.
                final Context context = adapter.context;
                ((AppItemCallbacks)listener).holder.panel.rootView.setVisibility(View.GONE);
                try {
                    Log.e("Adapter Main Panels", "onClick: getAppName: " + item.label);
                    Log.e("Adapter Main Panels", "onClick: getPackageName: " + item.packageName);
                    final String packageName = item.packageName;
                    boolean enabled = false;
                    // enabled ends true only when getApplicationInfo finds the package and reports
                    // it enabled; an unknown package lands in the catch and falls through to
                    // enabled = false.
                    checkEnabled: {
                        try {
                            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                            if (applicationInfo != null) {
                                enabled = applicationInfo.enabled;
                                break checkEnabled;
                            }
                        }
                        catch (PackageManager.NameNotFoundException notFound) {
                            notFound.printStackTrace();
                        }
                        enabled = false;
                    }
                    if (enabled) {
                        // getLaunchIntentForPackage returns null for a package with no launcher
                        // activity; the exception that startActivity then raises is caught and
                        // logged by the outer catch.
                        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(item.packageName));
                        return;
                    }
                    // Reached for a package that is disabled or cannot be found.
                    Toast.makeText(context, item.label + " app is not enabled.", Toast.LENGTH_SHORT).show();
                }
                catch (Exception ex) {
                    Log.e("TAG", ex.getMessage());
                }
                break;
            }
            case 0: {
                final InstalledAppsActivity installedAppsActivity = (InstalledAppsActivity) this.target;
                final Dialog dialog = (Dialog) this.argument;
                // Kinds 0 and 1 do the same work for two activities: dismiss the dialog, clear the
                // edit flag, then go back.
                Objects.requireNonNull(installedAppsActivity);
                Log.e("TAG", "showDialog: ");
                dialog.dismiss();
                // isEdited is cleared before onBackPressed; SwitchClickListener shows the exit
                // dialog only while this flag is true.
                installedAppsActivity.isEdited = false;
                installedAppsActivity.onBackPressed();
                break;
            }
            case 1: {
                final AddShortcutActivity addShortcutActivity = (AddShortcutActivity) this.target;
                final Dialog dialog = (Dialog) this.argument;
                Objects.requireNonNull(addShortcutActivity);
                Log.e("TAG", "showDialog: ");
                dialog.dismiss();
                addShortcutActivity.isEdited = false;
                addShortcutActivity.onBackPressed();
                break;
            }
            // The clicked view is not used; the view stored at construction is the one detached
            // from the panel window.
            case 3: {
                ((EdgePanelWindow) this.target).detachView((View) this.argument);
                break;
            }
        }
    }
}
