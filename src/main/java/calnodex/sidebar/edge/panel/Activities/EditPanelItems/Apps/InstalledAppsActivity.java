package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.installed.AppListAdapter;
import app.installed.SelectableAppsAdapter;
import app.listeners.ActionClickListener;
import app.listeners.ActivityCallbacks;
import app.listeners.DismissDialogListener;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;
import app.model.AppItem;
import app.prefs.CollectionStore;

import databinding.ActivityInstalledAppsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import list.sort.ListDragCallback;

/**
 * Edits the Applications panel: the apps on the panel (drag to reorder, tap the icon to take one
 * off) above the installed apps that can still be added. Done saves the list under
 * "MySharedPrefs" and rebuilds the open overlay.
 */
public class InstalledAppsActivity extends BaseActivity {

    public ActivityInstalledAppsBinding binding;
    /**
     * True once the selection differs from the saved one; back then asks before leaving.
     */
    public boolean isEdited;
    /**
     * Apps added since the screen opened; ClickHandler calls handleClickCount at the tenth.
     */
    public int addClickCount;
    public ArrayList<AppItem> selectedApps;
    public ArrayList<PackageInfo> installedApps;
    public SelectableAppsAdapter selectedAdapter;
    public AppListAdapter installedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstalledAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectedApps = CollectionStore.loadSharedItems(this);
        installedApps = new ArrayList<>();

        selectedAdapter = new SelectableAppsAdapter(selectedApps, this, false);
        selectedAdapter.listener = new ActivityCallbacks(this, 0);
        binding.selectedList.setLayoutManager(new LinearLayoutManager(this));
        binding.selectedList.setAdapter(selectedAdapter);
        new ItemTouchHelper(new ListDragCallback(selectedAdapter)).attachToRecyclerView(binding.selectedList);

        installedAdapter = new AppListAdapter(installedApps, this);
        installedAdapter.listener = new ActivityCallbacks(this, 1);
        binding.installedList.setLayoutManager(new LinearLayoutManager(this));
        binding.installedList.setAdapter(installedAdapter);

        binding.backButton.setOnClickListener(new SwitchClickListener(this));
        binding.doneButton.setOnClickListener(new PanelActionListener(this));
        updateSelectedView();
        updateDoneButton();
    }

    /**
     * Refills the installed list with every launchable app that is not on the panel, by label, so
     * an app taken off the panel can be picked again.
     */
    public void updateSelectedView() {
        PackageManager packageManager = getPackageManager();
        HashMap<String, String> labels = new HashMap<>();
        installedApps.clear();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            if (packageManager.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            boolean selected = false;
            for (AppItem item : selectedApps) {
                selected |= info.packageName.equals(item.packageName);
            }
            if (!selected) {
                labels.put(info.packageName, String.valueOf(info.applicationInfo.loadLabel(packageManager)));
                installedApps.add(info);
            }
        }
        Collections.sort(installedApps, (a, b) -> labels.get(a.packageName).compareToIgnoreCase(labels.get(b.packageName)));
        installedAdapter.notifyDataSetChanged();
    }

    /**
     * Done stays active; it is dimmed while nothing has changed.
     */
    public void updateDoneButton() {
        binding.doneButton.setAlpha(isEdited ? 1f : 0.5f);
    }

    /**
     * The tenth add is where an interstitial would show. Ads never load here, so there is nothing
     * to show and the screen goes on as it is.
     */
    public void handleClickCount(boolean showAd) {
    }

    /**
     * Saves the selected apps in their order and closes the screen. The open overlay drops its
     * window and builds its pages from the saved lists on the next show. No interstitial ever
     * loads, so showAd changes nothing.
     */
    public void finishSelection(boolean showAd) {
        saveListAndFinish("MySharedPrefs", selectedApps);
    }

    public void showExitDialog() {
        showExitDialog(dialog -> new ActionClickListener(this, dialog), dialog -> new DismissDialogListener(dialog, 0));
    }

    @Override
    public void onBackPressed() {
        if (isEdited) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }
}
