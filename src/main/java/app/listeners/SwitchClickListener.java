/*
 * Routes twenty-one different clicks through one listener. Each constructor stores its target and
 * a fixed kind from 0 to 20, and onClick casts the target back and runs that kind's action.
 * Editing screens either go back or show an exit dialog depending on their unsaved-changes flag,
 * and several permission helpers open system settings through their activity's result launcher.
 * The remaining kinds show a map title dialog, restart the camera preview, open color pickers or
 * links, clear the calculator, or leave the floating edge panel for an editor or the panels
 * manager. Each case ends with return, so no kind falls into the next.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.overlay.EdgePanelWindow;
import app.overlay.EdgePanelWindow.PanelsViewHolder;

import app.handlers.ActionClickListener;
import app.shortcut.listeners.DialogDismissClickListener;

import app.colorpicker.ColorPickerDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.CameraSurfaceViewActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.MapActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;
import calnodex.sidebar.edge.panel.Activities.ServiceEnableSuccessActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgePanelSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.HandleSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.Intro.TermsAndConditionsActivity;
import calnodex.sidebar.edge.panel.R;

import java.util.Objects;

import tools.CalculatorViews;

// Shared click listener; the kind set by the constructor selects the target and the action.
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Typed as Object and cast in onClick according to kind, so it must be of the type accepted by
     * the constructor that set that kind.
     */
    public final Object target;
    /**
     * Fixed by the constructors at a value from 0 to 20; every value has its own case, and the
     * switch has no default.
     */
    public final int kind;

    public SwitchClickListener(PanelsViewHolder holder) {
        kind = 20;
        target = holder;
    }

    public SwitchClickListener(EdgePanelWindow panel) {
        kind = 19;
        target = panel;
    }

    public SwitchClickListener(InstalledAppsActivity activity) {
        kind = 0;
        target = activity;
    }

    public SwitchClickListener(EditContactsPanelActivity activity) {
        kind = 1;
        target = activity;
    }

    /**
     * Kinds 3, 4 and 5 come from AddShortcutActivity's permission click helpers; onClick reaches
     * the activity through each helper's activity field to use its launcher.
     */
    public SwitchClickListener(AddShortcutActivity.AskSingleContactPermissionClickListener listener) {
        kind = 3;
        target = listener;
    }

    public SwitchClickListener(AddShortcutActivity.AskLocationSinglePermissionListener listener) {
        kind = 4;
        target = listener;
    }

    public SwitchClickListener(AddShortcutActivity.AskSMSSinglePermissionClickListener listener) {
        kind = 5;
        target = listener;
    }

    public SwitchClickListener(AddShortcutActivity activity) {
        kind = 2;
        target = activity;
    }

    /**
     * Kinds 7 and 8 are CameraSurfaceViewActivity's helpers, while kind 6 takes the activity
     * itself.
     */
    public SwitchClickListener(CameraSurfaceViewActivity.AskOpenAppDetailsListener listener) {
        kind = 7;
        target = listener;
    }

    public SwitchClickListener(CameraSurfaceViewActivity.AskSinglePermissionClickListener listener) {
        kind = 8;
        target = listener;
    }

    public SwitchClickListener(CameraSurfaceViewActivity activity) {
        kind = 6;
        target = activity;
    }

    public SwitchClickListener(MapActivity activity) {
        kind = 9;
        target = activity;
    }

    public SwitchClickListener(SongListActivity activity) {
        kind = 10;
        target = activity;
    }

    public SwitchClickListener(EditWhatsAppPanelActivity activity) {
        kind = 11;
        target = activity;
    }

    public SwitchClickListener(ServiceEnableSuccessActivity activity) {
        kind = 12;
        target = activity;
    }

    public SwitchClickListener(EdgePanelSettingsActivity activity) {
        kind = 13;
        target = activity;
    }

    public SwitchClickListener(HandleSettingsActivity activity) {
        kind = 14;
        target = activity;
    }

    /**
     * Kind numbers do not follow constructor order: the permission click is 16 and the manager
     * activity below is 15.
     */
    public SwitchClickListener(OverlayPanelsManagerActivity.AskPanelsPermissionClick click) {
        kind = 16;
        target = click;
    }

    public SwitchClickListener(OverlayPanelsManagerActivity manager) {
        kind = 15;
        target = manager;
    }

    public SwitchClickListener(TermsAndConditionsActivity activity) {
        kind = 18;
        target = activity;
    }

    public SwitchClickListener(CalculatorViews views) {
        kind = 17;
        target = views;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                InstalledAppsActivity installedAppsActivity = (InstalledAppsActivity) this.target;
                // isEdited true means unsaved changes, so the exit dialog asks first; its confirm
                // button, ActionClickListener kind 0, clears the flag and then goes back.
                if (installedAppsActivity.isEdited) {
                    installedAppsActivity.showExitDialog();
                    return;
                } else {
                    installedAppsActivity.onBackPressed();
                    return;
                }
            case 1:
                EditContactsPanelActivity editContactsPanelActivity = (EditContactsPanelActivity) this.target;
                // Same pattern, with hasChanges as the unsaved-changes flag.
                if (editContactsPanelActivity.hasChanges) {
                    editContactsPanelActivity.showExitDialog();
                    return;
                } else {
                    editContactsPanelActivity.onBackPressed();
                    return;
                }
            case 2:
                AddShortcutActivity addShortcutActivity = (AddShortcutActivity) this.target;
                // Mirrors kind 0; ActionClickListener kind 1 is the confirm button of this exit
                // dialog.
                if (addShortcutActivity.isEdited) {
                    addShortcutActivity.showExitDialog();
                    return;
                } else {
                    addShortcutActivity.onBackPressed();
                    return;
                }
            case 3:
                AddShortcutActivity.AskSingleContactPermissionClickListener askSingleContactPermissionClickListener = (AddShortcutActivity.AskSingleContactPermissionClickListener) this.target;
                // Throws at once on a null helper, before any intent is built.
                Objects.requireNonNull(askSingleContactPermissionClickListener);
                Intent contactSettingsIntent = new Intent();
                // Opens this app's own details page in system settings; the package-scheme URI
                // built from getPackageName() selects which app is shown.
                contactSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                contactSettingsIntent.setData(Uri.fromParts("package", askSingleContactPermissionClickListener.activity.getPackageName(), null));
                // Launched through the activity's result launcher, so the activity gets a result
                // callback when the user returns from settings.
                askSingleContactPermissionClickListener.activity.contactPermissionLauncher.launch(contactSettingsIntent);
                return;
            // Kinds 4, 5, 7 and 8 repeat kind 3 and differ only in whose launcher receives the
            // return from settings.
            case 4:
                AddShortcutActivity.AskLocationSinglePermissionListener askLocationSinglePermissionListener = (AddShortcutActivity.AskLocationSinglePermissionListener) this.target;
                Objects.requireNonNull(askLocationSinglePermissionListener);
                Intent locationSettingsIntent = new Intent();
                locationSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                locationSettingsIntent.setData(Uri.fromParts("package", askLocationSinglePermissionListener.activity.getPackageName(), null));
                askLocationSinglePermissionListener.activity.locationSettingsLauncher.launch(locationSettingsIntent);
                return;
            case 5:
                AddShortcutActivity.AskSMSSinglePermissionClickListener askSMSSinglePermissionClickListener = (AddShortcutActivity.AskSMSSinglePermissionClickListener) this.target;
                Objects.requireNonNull(askSMSSinglePermissionClickListener);
                Intent smsSettingsIntent = new Intent();
                smsSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                smsSettingsIntent.setData(Uri.fromParts("package", askSMSSinglePermissionClickListener.activity.getPackageName(), null));
                askSMSSinglePermissionClickListener.activity.smsPermissionLauncher.launch(smsSettingsIntent);
                return;
            case 6:
                CameraSurfaceViewActivity cameraSurfaceViewActivity = (CameraSurfaceViewActivity) this.target;
                // The preview is restarted before the cancel and confirm buttons are hidden and
                // the frame shown. safeToTakePicture is set last, once refreshCamera has returned
                // without throwing.
                cameraSurfaceViewActivity.cameraPreview.refreshCamera(cameraSurfaceViewActivity.camera);
                cameraSurfaceViewActivity.binding.cancelButton.setVisibility(View.GONE);
                cameraSurfaceViewActivity.binding.confirmImage.setVisibility(View.GONE);
                cameraSurfaceViewActivity.binding.previewFrame.setVisibility(View.VISIBLE);
                cameraSurfaceViewActivity.safeToTakePicture = true;
                return;
            case 7:
                CameraSurfaceViewActivity.AskOpenAppDetailsListener askOpenAppDetailsListener = (CameraSurfaceViewActivity.AskOpenAppDetailsListener) this.target;
                Objects.requireNonNull(askOpenAppDetailsListener);
                Intent appDetailsIntent = new Intent();
                appDetailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                appDetailsIntent.setData(Uri.fromParts("package", askOpenAppDetailsListener.activity.getPackageName(), null));
                askOpenAppDetailsListener.activity.appDetailsLauncher.launch(appDetailsIntent);
                return;
            case 8:
                CameraSurfaceViewActivity.AskSinglePermissionClickListener askSinglePermissionClickListener = (CameraSurfaceViewActivity.AskSinglePermissionClickListener) this.target;
                Objects.requireNonNull(askSinglePermissionClickListener);
                Intent permissionSettingsIntent = new Intent();
                permissionSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                permissionSettingsIntent.setData(Uri.fromParts("package", askSinglePermissionClickListener.activity.getPackageName(), null));
                askSinglePermissionClickListener.activity.permissionSettingsLauncher.launch(permissionSettingsIntent);
                return;
            case 9:
                final MapActivity mapActivity = (MapActivity) this.target;
                // The toast appears only when both coordinates are empty; with latitude set and
                // longitude empty, for example, the title dialog still opens.
                if (TextUtils.isEmpty(mapActivity.latitude) && TextUtils.isEmpty(mapActivity.longitude)) {
                    Toast.makeText(mapActivity, "Please select location", Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(mapActivity);
                    // FEATURE_NO_TITLE must be requested before setContentView, or
                    // the platform throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back presses and outside taps leave the dialog open; the cancel button
                    // closes it through DialogDismissClickListener.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.item_view_location_title);
                    final TextView titleInput = dialog.findViewById(R.id.ETTitle);
                    TextView cancelButton = dialog.findViewById(R.id.btnCancel);
                    TextView doneButton = dialog.findViewById(R.id.btnDone);
                    cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                    // Done passes the map activity and the title input field to the app.handlers
                    // ActionClickListener imported above.
                    doneButton.setOnClickListener(new ActionClickListener(mapActivity, titleInput));
                    dialog.show();
                    return;
                }
                return;
            case 10:
                ((SongListActivity) this.target).onBackPressed();
                return;
            case 11:
                EditWhatsAppPanelActivity whatsAppActivity = (EditWhatsAppPanelActivity) this.target;
                Objects.requireNonNull(whatsAppActivity);
                // The store page is given as an http link, so either a store app or a browser can
                // handle the view intent.
                whatsAppActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                return;
            case 12:
                ((ServiceEnableSuccessActivity) this.target).finish();
                return;
            case 13:
                EdgePanelSettingsActivity edgePanelSettingsActivity = (EdgePanelSettingsActivity) this.target;
                Objects.requireNonNull(edgePanelSettingsActivity);
                // Kinds 13 and 14 configure the picker identically and differ only in the activity
                // passed to builder.show.
                ColorPickerDialog.Builder panelColorBuilder = new ColorPickerDialog.Builder();
                // Starts from opaque black with presets and the alpha slider enabled, so a
                // translucent color can also be chosen.
                panelColorBuilder.dialogType = 1;
                panelColorBuilder.allowPresets = true;
                panelColorBuilder.dialogId = 0;
                panelColorBuilder.color = Color.BLACK;
                panelColorBuilder.showAlphaSlider = true;
                panelColorBuilder.show(edgePanelSettingsActivity);
                return;
            case 14:
                HandleSettingsActivity handleSettingsActivity = (HandleSettingsActivity) this.target;
                Objects.requireNonNull(handleSettingsActivity);
                ColorPickerDialog.Builder handleColorBuilder = new ColorPickerDialog.Builder();
                handleColorBuilder.dialogType = 1;
                handleColorBuilder.allowPresets = true;
                handleColorBuilder.dialogId = 0;
                handleColorBuilder.color = Color.BLACK;
                handleColorBuilder.showAlphaSlider = true;
                handleColorBuilder.show(handleSettingsActivity);
                return;
            // Opens the manager's bottom sheet to its half-expanded state rather than fully.
            case 15:
                ((OverlayPanelsManagerActivity) this.target).sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                return;
            case 16:
                OverlayPanelsManagerActivity.AskPanelsPermissionClick askPanelsPermissionClick = (OverlayPanelsManagerActivity.AskPanelsPermissionClick) this.target;
                Objects.requireNonNull(askPanelsPermissionClick);
                Intent notificationPolicyIntent = new Intent();
                // Unlike the details-settings kinds, this opens the Do Not Disturb access
                // settings, with this package as data, and returns to the manager through its
                // notificationPolicyLauncher.
                notificationPolicyIntent.setAction("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                notificationPolicyIntent.setData(Uri.fromParts("package", askPanelsPermissionClick.activity.getPackageName(), null));
                askPanelsPermissionClick.activity.notificationPolicyLauncher.launch(notificationPolicyIntent);
                return;
            case 17:
                // The decimal flag lives on the pager adapter reached through OverlayService's
                // static overlayWindow, so this kind needs that overlay window to exist; the two
                // text views belong to the calculator views held here.
                CalculatorViews calculatorViews = (CalculatorViews) this.target;
                calculatorViews.expressionView.setText("");
                calculatorViews.resultView.setText("");
                // The next number starts afresh, so it may take a decimal point again.
                calnodex.sidebar.edge.panel.ServiceHelper.OverlayService.overlayWindow.panel.pagerAdapter.decimalEntered = false;
                return;
            case 18:
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.target;
                // The privacy policy address comes from a string resource and is opened with a
                // view intent in whichever app handles it.
                Uri privacyPolicyUri = Uri.parse(termsAndConditionsActivity.getResources().getString(R.string.string_privacy_policy_link));
                if (privacyPolicyUri != null) {
                    termsAndConditionsActivity.startActivity(new Intent("android.intent.action.VIEW", privacyPolicyUri));
                    return;
                }
                return;
            case 19:
                final EdgePanelWindow edgePanel = (EdgePanelWindow) this.target;
                // The title currently shown on the panel picks the editor; matching is exact and
                // case-sensitive, so "Music" maps to 2 and SongListActivity, while "music" or any
                // other title leaves index at -1.
                final String panelName = edgePanel.panelNameText.getText().toString();
                int index = -1;
                switch (panelName) {
                    case "Contacts":
                        index = 0;
                        break;
                    case "Shortcuts":
                        index = 1;
                        break;
                    case "Music":
                        index = 2;
                        break;
                    case "Applications":
                        index = 3;
                        break;
                    case "WhatsApp":
                        index = 4;
                        break;
                }

                final Class<? extends Activity> editorClass;
                switch (index) {
                    // Index -1 lands here, and the click does nothing.
                    default:
                        return;
                    case 0:
                        editorClass = EditContactsPanelActivity.class;
                        break;
                    case 1:
                        editorClass = AddShortcutActivity.class;
                        break;
                    case 2:
                        editorClass = SongListActivity.class;
                        break;
                    case 3:
                        editorClass = InstalledAppsActivity.class;
                        break;
                    case 4:
                        editorClass = EditWhatsAppPanelActivity.class;
                        break;
                }
                // openActivity receives only the editor class; the panel window decides how that
                // activity is started.
                edgePanel.openActivity(editorClass);
                return;
            case 20:
                final PanelsViewHolder holder = (PanelsViewHolder) this.target;
                // The floating panel is hidden before the manager is started.
                holder.edgePanel.hidePanel();
                // Built on the panel window's context rather than an Activity, which is why the
                // new-task flag below is required; the boolean extra isPermission is set to true.
                final Intent managerIntent = new Intent(holder.edgePanel.context, OverlayPanelsManagerActivity.class);
                managerIntent.putExtra("isPermission", true);
                // FLAG_ACTIVITY_NEW_TASK is what startActivity requires when
                // the context is not an Activity.
                managerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                holder.edgePanel.context.startActivity(managerIntent);
                return;
        }
    }
}
