package calnodex.sidebar.edge.panel.Activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.prefs.CollectionStore;
import app.ui.listeners.AdLoadCallback;
import app.ui.listeners.DrawerClickListener;
import app.ui.listeners.MainMenuClickListener;
import app.ui.listeners.SwitchCheckListener;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import databinding.ActivityMainBinding;

/**
 * The main screen: the switch that turns the edge screen (OverlayService) on and off, the menu
 * buttons and the drawer.
 */
public class MainActivity extends BaseActivity {

    /**
     * Request code of the overlay permission screen.
     */
    public static int requestCode = 1001;

    public ActivityMainBinding binding;
    public SwitchCheckListener switchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        switchListener = new SwitchCheckListener(this);

        binding.menuButton.setOnClickListener(new DrawerClickListener(this, 1));
        binding.drawerSettings.setOnClickListener(new DrawerClickListener(this, 0));
        binding.drawerShare.setOnClickListener(new DrawerClickListener(this, 2));
        binding.edgeManagerButton.setOnClickListener(new MainMenuClickListener(this, 0));
        binding.howToUseButton.setOnClickListener(new MainMenuClickListener(this, 1));
        binding.drawerEdgeManager.setOnClickListener(new MainMenuClickListener(this, 2));
        binding.drawerRate.setOnClickListener(new MainMenuClickListener(this, 3));

        loadInterstitialAd("KEY_AD_INTERSTITIAL_MAIN_SCREEN", new AdLoadCallback(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs before a result from the permission screen is delivered, which then has the last word.
        updateState(false, isOverlayRunning());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainActivity.requestCode) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                startOverlayService();
                updateState(false, true);
            } else {
                CollectionStore.setOverlayEnabled(false, this);
                updateState(true, false);
            }
        }
    }

    /**
     * Back closes the drawer first; with the drawer closed it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = binding.drawerLayout;
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public boolean isOverlayRunning() {
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (OverlayService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the edge screen, or asks for the permission to display over other apps first.
     */
    public void startOverlayService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), requestCode);
            return;
        }
        ContextCompat.startForegroundService(this, new Intent(this, OverlayService.class));
        startActivity(new Intent(this, ServiceEnableSuccessActivity.class));
    }

    /**
     * Shows the state on the switch, without its listener firing, and in the status line.
     * permissionDenied: the edge screen is off because display over other apps was not allowed.
     */
    public void updateState(boolean permissionDenied, boolean enabled) {
        binding.overlaySwitch.setOnCheckedChangeListener(null);
        binding.overlaySwitch.setChecked(enabled);
        binding.overlaySwitch.setOnCheckedChangeListener(switchListener);
        showStatus(getString(enabled ? R.string.status_enabled : permissionDenied ? R.string.status_permission : R.string.status_disabled));
    }

    public void showStatus(String status) {
        binding.statusText.setText(status);
    }
}
