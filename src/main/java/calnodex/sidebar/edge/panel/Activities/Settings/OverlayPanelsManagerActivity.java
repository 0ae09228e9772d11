package calnodex.sidebar.edge.panel.Activities.Settings;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;
import app.model.PanelItem;
import app.overlay.EdgeHandleOverlay;
import app.panel.adapter.PanelAdapter;
import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.ToolsPanelSettingsActivity;
import app.settings.listeners.DismissDialogListener;
import app.settings.listeners.OverlayAdResultHandler;
import app.settings.listeners.PanelClickListener;
import app.settings.listeners.PermissionDismissListener;
import app.shortcut.listeners.PermissionRequestClickListener;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import databinding.ActivityOverlayPanelsManagerBinding;
import list.sort.WindowsDragCallback;

/**
 * The panels the overlay shows, in their order: drag to reorder, remove, edit. A bottom sheet lists
 * every panel the overlay can show, and adds the ones not listed yet.
 */
public class OverlayPanelsManagerActivity extends BaseActivity {
    /**
     * Asked for before the File Manager panel is added, under request code 1.
     */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Every panel the overlay can show, in the order of the add sheet, and the picture of each.
     */
    public static final String[] PANEL_NAMES = {"Applications", "Contacts", "File Manager", "Music", "Shortcuts", "SoftKeys", "Tools", "WhatsApp"};
    public static final int[] PANEL_ICONS = {R.drawable.apps_panel_preview, R.drawable.contacts_panel_preview, R.drawable.filemanager_panel_preview,
            R.drawable.music_panel_preview, R.drawable.shortcuts_panel_preview, R.drawable.softkey_panel_preview, R.drawable.tools_panel_preview,
            R.drawable.whatsapp_panel_preview};

    public ActivityOverlayPanelsManagerBinding binding;
    /**
     * The saved panels; the list adapter and its drag callback work on this same list.
     */
    public ArrayList<PanelItem> panels;
    public PanelAdapter panelAdapter;
    public PanelsAdapter addableAdapter;
    /**
     * The File Manager panel waiting for the storage permissions before it is saved.
     */
    public PanelItem pendingPanel;
    public BottomSheetBehavior<LinearLayout> sheetBehavior;
    /**
     * Opens the Do Not Disturb access settings; the result only tells the user what was granted.
     */
    public ActivityResultLauncher<Intent> notificationPolicyLauncher;
    /**
     * Set when the overlay's settings icon opened this screen: back then shows the panel again.
     */
    public boolean fromOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverlayPanelsManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        notificationPolicyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OverlayAdResultHandler(this, 0));

        panels = CollectionStore.loadWindows(this);
        panelAdapter = new PanelAdapter(panels, this);
        panelAdapter.listener = new PanelListener(this);
        // Side by side: the drag callback moves panels only towards the start or the end.
        binding.panelsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.panelsList.setAdapter(panelAdapter);
        new ItemTouchHelper(new WindowsDragCallback(panelAdapter)).attachToRecyclerView(binding.panelsList);

        addableAdapter = new PanelsAdapter(this);
        binding.addableList.setLayoutManager(new LinearLayoutManager(this));
        binding.addableList.setAdapter(addableAdapter);
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        binding.backButton.setOnClickListener(new PanelActionListener(this));
        binding.addPanelButton.setOnClickListener(new SwitchClickListener(this));
        binding.btnAllowDnd.setOnClickListener(new SwitchClickListener(new AskPanelsPermissionClick(this)));

        fromOverlay = getIntent().hasExtra("fromOverlay");
        if (getIntent().getBooleanExtra("isPermission", false)) {
            // Sent by the overlay's File Manager page, which cannot read the files yet.
            requestFileAccess(null);
        } else if (needsNotificationPolicy()) {
            new NotificationPolicyDialog(this).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPanels();
    }

    /**
     * Reloads the saved panels into the list, so both lists and the add buttons show what is saved.
     */
    public void refreshPanels() {
        panels.clear();
        panels.addAll(CollectionStore.loadWindows(this));
        // The Tools page lists the tools saved in "MyToolsPanels": a new Tools panel starts with all four.
        if (isListed("Tools") && CollectionStore.loadToolsPanels(this).isEmpty()) {
            for (String tool : ToolsPanelSettingsActivity.TOOLS) {
                CollectionStore.saveToolsPanel(tool, this);
            }
        }
        panelAdapter.notifyDataSetChanged();
        addableAdapter.notifyDataSetChanged();
        binding.dndLayout.setVisibility(needsNotificationPolicy() ? View.VISIBLE : View.GONE);
    }

    public boolean isListed(String name) {
        for (PanelItem panel : panels) {
            if (panel.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The Silent key of the SoftKeys panel needs Do Not Disturb access.
     */
    public boolean needsNotificationPolicy() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !isListed("SoftKeys")) {
            return false;
        }
        return !((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted();
    }

    /**
     * Saves pendingPanel once the storage permissions are held, asking for them first (after a
     * word on why, when the system wants one). The add sheet's rows follow from refreshPanels, so
     * the holder of the tapped row needs nothing more.
     */
    public void requestFileAccess(PanelsAdapter.PanelHolder holder) {
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            addPendingPanel();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSIONS[0])) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.file_manager_storage_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            dialog.setOnDismissListener(new PermissionDismissListener(this));
            dialog.show();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            addPendingPanel();
        } else {
            Toast.makeText(this, R.string.storage_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The overlay's pages are rebuilt the next time the panel opens, so its File Manager page can
     * list the files now.
     */
    public void addPendingPanel() {
        if (pendingPanel != null) {
            CollectionStore.saveWindow(pendingPanel, this);
            pendingPanel = null;
        }
        dropOverlayPanel();
        refreshPanels();
    }

    @Override
    public void onBackPressed() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        super.onBackPressed();
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (fromOverlay && overlay != null && overlay.panel != null) {
            overlay.panel.showPanel();
        }
    }

    /**
     * The listed panels' listener: their remove and edit buttons reach this screen through it.
     */
    public static class PanelListener implements PanelAdapter.Listener {
        public final OverlayPanelsManagerActivity activity;

        public PanelListener(OverlayPanelsManagerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Tells why Do Not Disturb access is wanted; its button opens the access settings.
     */
    public static class NotificationPolicyDialog {
        public final OverlayPanelsManagerActivity activity;

        public NotificationPolicyDialog(OverlayPanelsManagerActivity activity) {
            this.activity = activity;
        }

        public void show() {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.dnd_message)
                    .setPositiveButton(R.string.allow, new PermissionRequestClickListener(this))
                    .setNegativeButton(android.R.string.cancel, DismissDialogListener.INSTANCE)
                    .show();
        }
    }

    /**
     * Carries the screen to the click listener of the Do Not Disturb access button.
     */
    public static class AskPanelsPermissionClick {
        public final OverlayPanelsManagerActivity activity;

        public AskPanelsPermissionClick(OverlayPanelsManagerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The add sheet: one row per panel the overlay can show. A listed panel's add button is off.
     */
    public static class PanelsAdapter extends RecyclerView.Adapter<PanelsAdapter.PanelHolder> {
        public final OverlayPanelsManagerActivity activity;

        public PanelsAdapter(OverlayPanelsManagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public PanelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PanelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_add_panel, parent, false));
        }

        @Override
        public void onBindViewHolder(PanelHolder holder, int position) {
            String name = PANEL_NAMES[position];
            holder.nameText.setText(name);
            holder.iconView.setImageResource(PANEL_ICONS[position]);
            boolean listed = activity.isListed(name);
            holder.addButton.setEnabled(!listed);
            holder.addButton.setClickable(!listed);
            holder.addButton.setAlpha(listed ? 0.5f : 1f);
            holder.addButton.setOnClickListener(new PanelClickListener(this, holder, name, PANEL_ICONS[position]));
        }

        @Override
        public int getItemCount() {
            return PANEL_NAMES.length;
        }

        public static class PanelHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView nameText;
            public final View addButton;

            public PanelHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.panelIcon);
                nameText = itemView.findViewById(R.id.panelName);
                addButton = itemView.findViewById(R.id.addButton);
            }
        }
    }
}
