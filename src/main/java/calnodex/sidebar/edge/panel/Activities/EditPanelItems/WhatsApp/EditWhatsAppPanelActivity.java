package calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.callback.PanelCallback;
import app.listener.ActionClickListener;
import app.listener.AppListLoader;
import app.listener.EditWhatsAppClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.SwitchClickListener;
import app.model.ShortcutItem;
import app.prefs.CollectionStore;
import app.ui.appmenu.AppListAdapter;
import app.ui.appmenu.ShortcutAdapter;

import databinding.ActivityEditWhatsAppPanelBinding;

import java.util.ArrayList;

import list.sort.ShortcutDragCallback;

/**
 * Edits the WhatsApp panel: the chat shortcuts on the panel (drag to reorder, tap the icon to take
 * one off) above the shortcut creators of WhatsApp and WhatsApp Business, or an install prompt
 * when neither is there. A creator is started for a result, and the shortcut it returns is added.
 * Done saves the list under "MyWhatsAppShortcutPref" and rebuilds the open overlay.
 */
public class EditWhatsAppPanelActivity extends BaseActivity {

    /**
     * Request code of a shortcut creator started by addItem.
     */
    public static final int CREATE_SHORTCUT_REQUEST = 6;

    public ActivityEditWhatsAppPanelBinding binding;
    /**
     * True once the panel's list differs from the saved one; back then asks before leaving.
     */
    public boolean hasChanges;
    /**
     * Creator taps since the screen opened; PanelAdCallbacks sends the fourth through
     * showInterstitialAd.
     */
    public int clickCount;
    public ArrayList<ResolveInfo> shortcutList = new ArrayList<>();
    public ShortcutAdapter shortcutAdapter;
    /**
     * The shortcuts on the panel.
     */
    public ArrayList<ShortcutItem> items;
    public AppListAdapter adapter;
    /**
     * The creator last started, whose app owns the shortcut it returns.
     */
    public ResolveInfo pendingCreator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditWhatsAppPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        items = CollectionStore.loadWhatsAppShortcuts(this);
        // showLabels true makes the drag callback save under "MyWhatsAppShortcutPref".
        adapter = new AppListAdapter(items, this, false, true);
        adapter.appClickListener = new PanelCallback(this);
        binding.selectedList.setLayoutManager(new LinearLayoutManager(this));
        binding.selectedList.setAdapter(adapter);
        new ItemTouchHelper(new ShortcutDragCallback(adapter)).attachToRecyclerView(binding.selectedList);

        binding.backButton.setOnClickListener(new EditWhatsAppClickListener(this, 1));
        binding.doneButton.setOnClickListener(new EditWhatsAppClickListener(this, 0));
        binding.emptyImage.setOnClickListener(new SwitchClickListener(this));
        binding.emptyText.setOnClickListener(new SwitchClickListener(this));
        refreshViews();
        new Thread(new AppListLoader(this, 0)).start();
    }

    public void onShortcutsLoaded() {
        refreshViews();
    }

    /**
     * Done stays active; it is dimmed while nothing has changed.
     */
    public void refreshViews() {
        binding.doneButton.setAlpha(hasChanges ? 1f : 0.5f);
    }

    /**
     * Where an interstitial would show before going on. Ads never load here, so it goes on at once:
     * with addItem the tapped creator is started, otherwise (Done) the list is saved and the
     * screen closes.
     */
    public void showInterstitialAd(boolean addItem, ResolveInfo info) {
        if (addItem) {
            addItem(info);
            return;
        }
        saveListAndFinish("MyWhatsAppShortcutPref", items);
    }

    /**
     * Starts the tapped shortcut creator; the shortcut comes back in onActivityResult.
     */
    public void addItem(ResolveInfo info) {
        pendingCreator = info;
        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        startActivityForResult(intent, CREATE_SHORTCUT_REQUEST);
    }

    /**
     * Turns the returned shortcut into a ShortcutItem: its intent as a URI in data (the overlay
     * reads the chat's jid from it), its name, and its icon as a Base64 PNG, or "" for the app's
     * icon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CREATE_SHORTCUT_REQUEST || resultCode != RESULT_OK || data == null) {
            return;
        }
        Intent shortcutIntent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        if (shortcutIntent == null) {
            return;
        }
        String action = shortcutIntent.getAction() != null ? shortcutIntent.getAction() : Intent.ACTION_VIEW;
        ShortcutItem item = new ShortcutItem(data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME), action,
                shortcutIntent.toUri(0));
        ComponentName component = shortcutIntent.getComponent();
        item.packageName = component != null ? component.getPackageName() : pendingCreator.activityInfo.packageName;
        item.className = component != null ? component.getClassName() : pendingCreator.activityInfo.name;
        Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        item.iconData = icon == null ? "" : ShortcutItem.encodeIcon(icon);
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
        hasChanges = true;
        refreshViews();
    }

    public void showExitDialog() {
        showExitDialog(dialog -> new ActionClickListener(this, dialog), dialog -> new DismissDialogListener(dialog, 2));
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }
}
