package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.base.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;
import app.model.ShortcutItem;
import app.prefs.CollectionStore;
import app.settings.listeners.OverlayRefreshTask;
import app.shortcut.listeners.AppListLoader;
import app.shortcut.listeners.AppSelectionListener;
import app.shortcut.listeners.DialogDismissClickListener;
import app.shortcut.listeners.PermissionRequestClickListener;
import app.shortcut.listeners.ShortcutActivityCallback;
import app.ui.appmenu.AppListAdapter;
import app.ui.appmenu.ShortcutAdapter;

import com.google.gson.Gson;

import calnodex.sidebar.edge.panel.R;

import databinding.ActivityAddShortcutBinding;

import java.util.ArrayList;

import list.sort.ShortcutDragCallback;

/**
 * Edits the Shortcuts panel: the shortcuts on the panel (drag to reorder, tap the icon to take one
 * off) above the phone's shortcut makers (its CREATE_SHORTCUT activities) and a place picked on the
 * map. A picked maker hands back its shortcut (request 6), the map its place (request 5). Done
 * saves the list under "MyShortcutPref" and rebuilds the open overlay's pages.
 */
public class AddShortcutActivity extends BaseActivity {

    public final String logTag = "AddShortcutActivity";
    public ActivityAddShortcutBinding binding;
    /**
     * Ads never load, so this stays null and Done goes straight on to continueAfterAd.
     */
    public InterstitialAd interstitialAd;
    /**
     * True once the panel's list differs from the saved one; back then asks before leaving.
     */
    public boolean isEdited;
    /**
     * The phone's shortcut makers; AppListLoader fills it.
     */
    public ArrayList<ResolveInfo> shortcutActivities = new ArrayList<>();
    public ShortcutAdapter shortcutAdapter;
    /**
     * The panel's shortcuts.
     */
    public ArrayList<ShortcutItem> selectedItems;
    public AppListAdapter selectedAdapter;

    public final ActivityResultLauncher<String> callPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallPermissionDialog(this));
    public final ActivityResultLauncher<String> contactsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ContactsPermissionDialog(this));
    public final ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocationPermissionDialog(this));
    /**
     * The app's settings opened for the contacts permission; back from there it is checked again.
     */
    public final ActivityResultLauncher<Intent> contactPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShortcutActivityCallback(this, 0));
    /**
     * The app's settings opened for the location permission; back from there the map opens if it
     * was given.
     */
    public final ActivityResultLauncher<Intent> locationSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShortcutActivityCallback(this, 1));
    /**
     * The app's settings opened for the call permission (direct dial); back from there it is
     * checked again.
     */
    public final ActivityResultLauncher<Intent> smsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppSelectionListener(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddShortcutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectedItems = CollectionStore.loadShortcuts(this);
        selectedAdapter = new AppListAdapter(selectedItems, this, false, false);
        selectedAdapter.appClickListener = new ShortcutActivityCallback(this, 1);
        binding.selectedList.setLayoutManager(new LinearLayoutManager(this));
        binding.selectedList.setAdapter(selectedAdapter);
        new ItemTouchHelper(new ShortcutDragCallback(selectedAdapter)).attachToRecyclerView(binding.selectedList);

        binding.backButton.setOnClickListener(new SwitchClickListener(this));
        binding.doneButton.setOnClickListener(new PanelActionListener(this));
        binding.addLocationButton.setOnClickListener(view -> addLocationShortcut());
        onSelectionChanged();
        new Thread(new AppListLoader(this, 0)).start();
    }

    public void onShortcutsLoaded() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Done stays active; it is dimmed while nothing has changed.
     */
    public void onSelectionChanged() {
        binding.doneButton.setAlpha(isEdited ? 1f : 0.5f);
    }

    /**
     * The contacts app's makers (direct dial, direct message, contact) are asked for their
     * shortcut with CREATE_SHORTCUT; the answer comes back as request 6.
     */
    public void addContactShortcut(ResolveInfo resolveInfo) {
        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        startActivityForResult(intent, 6);
    }

    /**
     * Makers that hand back no shortcut are added as themselves: the panel starts the maker's
     * activity, with the app's icon.
     */
    public void addDirectShortcut(ResolveInfo resolveInfo) {
        ShortcutItem item = new ShortcutItem(String.valueOf(resolveInfo.loadLabel(getPackageManager())), Intent.ACTION_MAIN, "");
        item.packageName = resolveInfo.activityInfo.packageName;
        item.className = resolveInfo.activityInfo.name;
        item.iconData = "";
        addItem(item);
    }

    /**
     * Opens the map for a place (request 5) once the location permission is given.
     */
    public void addLocationShortcut() {
        if (selectedItems.size() >= 10) {
            Toast.makeText(this, R.string.item_limit_warning, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, MapActivity.class), 5);
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public void addItem(ShortcutItem item) {
        isEdited = true;
        onSelectionChanged();
        selectedAdapter.isHidden = true;
        selectedItems.add(item);
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 6) {
            // The legacy shortcut answer: the Intent to start, its name and maybe its icon.
            Intent shortcutIntent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            if (shortcutIntent == null) {
                return;
            }
            // data keeps the whole Intent as a URI: the panel reads the settings category and
            // WhatsApp's jid from it.
            ShortcutItem item = new ShortcutItem(data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME),
                    shortcutIntent.getAction() == null ? "" : shortcutIntent.getAction(), shortcutIntent.toUri(0));
            ComponentName component = shortcutIntent.getComponent();
            if (component != null) {
                item.packageName = component.getPackageName();
                item.className = component.getClassName();
            }
            Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
            item.iconData = icon == null ? "" : ShortcutItem.encodeIcon(icon);
            addItem(item);
        } else if (requestCode == 5) {
            // The map's "lat,lng" becomes a geo: link, which a maps app opens from the panel.
            ShortcutItem item = data.getParcelableExtra("result");
            item.data = "geo:" + item.data + "?q=" + item.data + "(" + Uri.encode(item.label) + ")";
            item.action = Intent.ACTION_VIEW;
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_share_location);
            Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, 96, 96);
            drawable.draw(new Canvas(icon));
            item.iconData = ShortcutItem.encodeIcon(icon);
            addItem(item);
        }
    }

    /**
     * Saves the panel's shortcuts in their order and rebuilds the open overlay's pages from the
     * saved lists.
     */
    public void saveItems() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("MyShortcutPref", new Gson().toJson(selectedItems)).apply();
        OverlayRefreshTask.INSTANCE.run();
    }

    public void finishEditing() {
        finish();
    }

    /**
     * Done without an ad: the same as after one.
     */
    public void continueAfterAd() {
        saveItems();
        finishEditing();
    }

    public void showExitDialog() {
        showExitDialog(dialog -> new ActionClickListener(this, dialog), dialog -> new DialogDismissClickListener(dialog, 0));
    }

    @Override
    public void onBackPressed() {
        if (isEdited) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Answer to the contacts permission request; the maker is tapped again once it is given.
     */
    public static final class ContactsPermissionDialog implements ActivityResultCallback<Boolean> {
        public final AddShortcutActivity activity;

        public ContactsPermissionDialog(AddShortcutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            if (granted) {
                Toast.makeText(activity, R.string.permission_granted, Toast.LENGTH_SHORT).show();
            } else {
                activity.explainRefusal(Manifest.permission.READ_CONTACTS, R.string.contact_shortcut_permission_rationale,
                        new PermissionRequestClickListener(this), new SwitchClickListener(new AskSingleContactPermissionClickListener(activity)));
            }
        }
    }

    /**
     * Answer to the call permission request (direct dial); the maker is tapped again once it is
     * given.
     */
    public static final class CallPermissionDialog implements ActivityResultCallback<Boolean> {
        public final AddShortcutActivity activity;

        public CallPermissionDialog(AddShortcutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            if (granted) {
                Toast.makeText(activity, R.string.permission_granted, Toast.LENGTH_SHORT).show();
            } else {
                activity.explainRefusal(Manifest.permission.CALL_PHONE, R.string.direct_dial_permission_rationale,
                        new PermissionRequestClickListener(this), new SwitchClickListener(new AskSMSSinglePermissionClickListener(activity)));
            }
        }
    }

    /**
     * Answer to the location permission request: the map opens once it is given.
     */
    public static final class LocationPermissionDialog implements ActivityResultCallback<Boolean> {
        public final AddShortcutActivity activity;

        public LocationPermissionDialog(AddShortcutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            if (granted) {
                activity.startActivityForResult(new Intent(activity, MapActivity.class), 5);
            } else {
                activity.explainRefusal(Manifest.permission.ACCESS_FINE_LOCATION, R.string.location_permission_rationale,
                        new PermissionRequestClickListener(this), new SwitchClickListener(new AskLocationSinglePermissionListener(activity)));
            }
        }
    }

    /**
     * Opens the app's settings for the contacts permission (SwitchClickListener kind 3).
     */
    public static final class AskSingleContactPermissionClickListener {
        public final AddShortcutActivity activity;

        public AskSingleContactPermissionClickListener(AddShortcutActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Opens the app's settings for the location permission (SwitchClickListener kind 4).
     */
    public static final class AskLocationSinglePermissionListener {
        public final AddShortcutActivity activity;

        public AskLocationSinglePermissionListener(AddShortcutActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Opens the app's settings for the call permission (SwitchClickListener kind 5).
     */
    public static final class AskSMSSinglePermissionClickListener {
        public final AddShortcutActivity activity;

        public AskSMSSinglePermissionClickListener(AddShortcutActivity activity) {
            this.activity = activity;
        }
    }
}
