/*
 * Maps a click to one of seventeen behaviours using an action code, 0 to 16, that each constructor
 * fixes together with a target object; onClick switches on the code and casts the target back to
 * the type its constructor took. Behaviours cover finishing selection screens, opening this app's
 * system details page, an interstitial ad before adding a shortcut, back navigation from settings
 * screens, a reorder hint toast, calculator backspace, removing an overlay view, opening the
 * overlay manager and pasting pending copy or move items. Code and target are final, so their
 * pairing cannot drift after construction.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import tools.CalculatorViews;
import app.filetask.CopyToDestinationTask;
import app.filetask.MoveTask;
import app.model.DestinationItem;
import helpers.AdEligibility;
import filter.FilterType;
import app.overlay.EdgePanelWindow;
import app.overlay.EdgePanelWindow.FolderCreateCallback;
import app.panel.FileItemConsumer;
import app.panel.IgnoreBooleanCallback;
import app.panel.PanelAdapter;
import app.panel.SongItemConsumer;
import app.shortcut.listeners.AddShortcutAdCallback;
import state.NavigationState;
import app.ui.toolspanel.ToolsPanelAdapter;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity.FirstResultCallback;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity.SecondResultCallback;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.MapActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.ToolsPanelSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgePanelSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.HandleSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.LanguageActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OtherSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;

import java.util.concurrent.CopyOnWriteArrayList;

// One click listener for many screens; the constructor used decides the action.
public final class PanelActionListener implements View.OnClickListener {
    /**
     * Set only by the constructors, so each value matches the type held in target; onClick relies
     * on this for its casts.
     */
    public final int action;
    /**
     * Kept as Object; the branch for the current action casts it back, and a mismatched pair would
     * throw ClassCastException.
     */
    public final Object target;

    /**
     * Code 0: the click calls finishSelection(false) on the installed-apps screen.
     */
    public PanelActionListener(InstalledAppsActivity target) {
        this.action = 0;
        this.target = target;
    }

    /**
     * Code 2: opens this app's details settings through the first launcher of the callback's
     * activity.
     */
    public PanelActionListener(FirstResultCallback target) {
        this.action = 2;
        this.target = target;
    }

    /**
     * Code 3: the same settings page, launched through the second launcher.
     */
    public PanelActionListener(SecondResultCallback target) {
        this.action = 3;
        this.target = target;
    }

    /**
     * Code 1 is declared after codes 2 and 3; the number, not the order of constructors, selects
     * the branch.
     */
    public PanelActionListener(EditContactsPanelActivity target) {
        this.action = 1;
        this.target = target;
    }

    /**
     * Code 4: an interstitial ad, then continueAfterAd on the shortcut screen.
     */
    public PanelActionListener(AddShortcutActivity target) {
        this.action = 4;
        this.target = target;
    }

    /**
     * Codes 5 to 11 all end in onBackPressed on the screen passed in.
     */
    public PanelActionListener(MapActivity target) {
        this.action = 5;
        this.target = target;
    }

    public PanelActionListener(ToolsPanelSettingsActivity target) {
        this.action = 6;
        this.target = target;
    }

    public PanelActionListener(EdgePanelSettingsActivity target) {
        this.action = 7;
        this.target = target;
    }

    public PanelActionListener(HandleSettingsActivity target) {
        this.action = 8;
        this.target = target;
    }

    public PanelActionListener(LanguageActivity target) {
        this.action = 9;
        this.target = target;
    }

    public PanelActionListener(OtherSettingsActivity target) {
        this.action = 10;
        this.target = target;
    }

    public PanelActionListener(OverlayPanelsManagerActivity target) {
        this.action = 11;
        this.target = target;
    }

    /**
     * Code 12: only shows a drag hint toast using the adapter's context.
     */
    public PanelActionListener(ToolsPanelAdapter target) {
        this.action = 12;
        this.target = target;
    }

    /**
     * Code 13: backspace on the calculator's expressionView.
     */
    public PanelActionListener(CalculatorViews target) {
        this.action = 13;
        this.target = target;
    }

    /**
     * Overloads are picked at compile time from the argument's static type, so a target typed as a
     * plain View lands here with code 14 and is torn down from the window manager on click.
     */
    public PanelActionListener(View target) {
        this.action = 14;
        this.target = target;
    }

    /**
     * Code 15: opens OverlayPanelsManagerActivity through the panel window.
     */
    public PanelActionListener(EdgePanelWindow target) {
        this.action = 15;
        this.target = target;
    }

    /**
     * Code 16 has no case label; onClick handles it in the default branch.
     */
    public PanelActionListener(FolderCreateCallback target) {
        this.action = 16;
        this.target = target;
    }

    /**
     * Every branch returns right after its action, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((InstalledAppsActivity) this.target).finishSelection(false);
                return;
            case 1:
                ((EditContactsPanelActivity) this.target).finishSelection(false, null);
                return;
            // Builds an application details settings intent whose data is a package URI for this
            // app, such as package: followed by its package name, and starts it through
            // firstSettingsLauncher on the callback's activity.
            case 2:
                FirstResultCallback firstCallback = (FirstResultCallback) this.target;
                Intent settingsIntent = new Intent();
                settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri packageUri = Uri.fromParts("package", firstCallback.activity.getPackageName(), null);
                settingsIntent.setData(packageUri);
                firstCallback.activity.firstSettingsLauncher.launch(settingsIntent);
                return;
            // Same intent as case 2; only the launcher differs, secondSettingsLauncher.
            case 3:
                SecondResultCallback secondCallback = (SecondResultCallback) this.target;
                Intent secondSettingsIntent = new Intent();
                secondSettingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri secondPackageUri = Uri.fromParts("package", secondCallback.activity.getPackageName(), null);
                secondSettingsIntent.setData(secondPackageUri);
                secondCallback.activity.secondSettingsLauncher.launch(secondSettingsIntent);
                return;
            case 4:
                AddShortcutActivity shortcutActivity = (AddShortcutActivity) this.target;
                // The ad is shown only when the network check passes and interstitialAd is loaded;
                // otherwise control falls to continueAfterAd below without waiting.
                if (AdEligibility.isInternetAvailable(shortcutActivity)) {
                    Log.e("TAG", "showInterstitialAd: Internet Available");
                    InterstitialAd interstitialAd = shortcutActivity.interstitialAd;
                    if (interstitialAd == null) {
                        Log.e("TAG", "The interstitial ad wasn't ready yet.");
                    } else {
                        // The static isInterstitialShowing flag is set only when an app-open
                        // manager exists.
                        if (AppHome.appOpenManager != null) {
                            AppOpenManager.isInterstitialShowing = true;
                        }
                        interstitialAd.show(shortcutActivity);
                        // The full-screen callback is attached after show() and the method
                        // returns, so continuing after the ad depends on AddShortcutAdCallback,
                        // not on this listener.
                        shortcutActivity.interstitialAd.setFullScreenContentCallback(new AddShortcutAdCallback(shortcutActivity));
                        return;
                    }
                }
                // Reached when offline or when no ad was loaded.
                shortcutActivity.continueAfterAd();
                return;
            case 5:
                ((MapActivity) this.target).onBackPressed();
                return;
            case 6:
                ((ToolsPanelSettingsActivity) this.target).onBackPressed();
                return;
            case 7:
                ((EdgePanelSettingsActivity) this.target).onBackPressed();
                return;
            case 8:
                ((HandleSettingsActivity) this.target).onBackPressed();
                return;
            case 9:
                ((LanguageActivity) this.target).onBackPressed();
                return;
            case 10:
                ((OtherSettingsActivity) this.target).onBackPressed();
                return;
            case 11:
                ((OverlayPanelsManagerActivity) this.target).onBackPressed();
                return;
            case 12:
                ToolsPanelAdapter toolsAdapter = (ToolsPanelAdapter) this.target;
                Toast.makeText(toolsAdapter.context, "Hold and drag to change the position", Toast.LENGTH_SHORT).show();
                return;
            case 13:
                CalculatorViews calculator = (CalculatorViews) this.target;
                String expression = calculator.expressionView.getText().toString();
                // Backspace: "12+3" becomes "12+". The else branch covers length 0 or 1, which
                // also keeps substring(0, -1) from running on an empty string.
                if (expression.length() > 1) {
                    calculator.expressionView.setText(expression.substring(0, expression.length() - 1));
                    return;
                } else {
                    calculator.expressionView.setText("");
                    return;
                }
            case 14:
                View windowView = (View) this.target;
                // Removal from the window manager runs first, then the view is hidden and its
                // parent's children cleared; any exception, such as removeView on a view not
                // attached to the window manager or a null parent in the cast, is logged under
                // "Error2" and swallowed.
                try {
                    // Uses the static PanelAdapter.appContext, so it must be set before this click
                    // can remove anything.
                    WindowManager windowManager = (WindowManager) PanelAdapter.appContext.getSystemService(Context.WINDOW_SERVICE);
                    windowManager.removeView(windowView);
                    windowView.setVisibility(View.GONE);
                    windowView.invalidate();
                    ((ViewGroup) windowView.getParent()).removeAllViews();
                    return;
                } catch (Exception e) {
                    Log.d("Error2", e.toString());
                    return;
                }
            case 15:
                EdgePanelWindow panelWindow = (EdgePanelWindow) this.target;

                panelWindow.openActivity(OverlayPanelsManagerActivity.class);
                return;
            // Only code 16 arrives here through the constructors, so the target is a
            // FolderCreateCallback.
            default:
                FolderCreateCallback folderCreateCallback = (FolderCreateCallback) this.target;
                EdgePanelWindow edgePanelWindow = folderCreateCallback.window;
                PanelAdapter adapter = edgePanelWindow.pagerAdapter;
                // pendingLabel takes the destination path before any check, so it changes even
                // when nothing is pasted.
                edgePanelWindow.pendingLabel = adapter.currentPath;
                NavigationState navigationState = adapter.navigationState;
                FilterType operation = (FilterType) navigationState.filterType;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so items added while tasks
                // start are not picked up in this pass.
                CopyOnWriteArrayList<DestinationItem> pendingItems = (CopyOnWriteArrayList<DestinationItem>) navigationState.selectedItems;
                Log.e("Adapter Main Panels", "Operation: " + operation);
                Log.e("Adapter Main Panels", "Destination: " + adapter.currentPath);
                // Nothing runs when the operation is NONE or no items are pending; for example
                // COPY with an empty list only logs.
                if (operation.equals(FilterType.NONE) || pendingItems.isEmpty()) {
                    Log.e("Adapter Main Panels", "No operation set!");
                } else if (operation.equals(FilterType.COPY)) {
                    // Iterable.forEach exists from API 24, so newer devices hand each item to
                    // SongItemConsumer while older ones loop and start one CopyToDestinationTask
                    // per item toward currentPath.
                    if (Build.VERSION.SDK_INT >= 24) {
                        pendingItems.forEach(new SongItemConsumer(adapter));
                    } else {
                        for (DestinationItem pendingItem : pendingItems) {
                            CopyToDestinationTask copyToDestinationTask = new CopyToDestinationTask(adapter, PanelAdapter.appContext, IgnoreBooleanCallback.instance, pendingItem, adapter.currentPath);
                            copyToDestinationTask.execute(new Void[0]);
                        }
                    }
                } else if (!operation.equals(FilterType.MOVE)) {
                    Toast.makeText(PanelAdapter.appContext, R.string.invalid_operation, Toast.LENGTH_LONG).show();
                } else if (Build.VERSION.SDK_INT >= 24) {
                    pendingItems.forEach(new FileItemConsumer(adapter));
                } else {
                    for (DestinationItem destinationFile : pendingItems) {
                        MoveTask moveTask = new MoveTask(adapter, PanelAdapter.appContext, IgnoreBooleanCallback.instance, destinationFile, adapter.currentPath, null);
                        moveTask.execute(new Void[0]);
                    }
                }
                // The paste button is hidden on every path of this branch,
                // including no-op and invalid operations.
                folderCreateCallback.window.panelView.findViewById(R.id.TxtPaste).setVisibility(View.GONE);
                return;
        }
    }
}
