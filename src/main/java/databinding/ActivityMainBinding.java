/*
 * Holds typed references to the main screen's views, including its drawer entries and its ad
 * block. inflate builds the tree with no parent, finds each child by id, wraps the ad slot in its
 * own binding and passes everything to the constructor in parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import calnodex.sidebar.edge.panel.R;


import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_main: the main screen, its drawer and its ad slot.
 */
public final class ActivityMainBinding {

    public final DrawerLayout root;
    /**
     * The same reference as root, so opening or closing the drawer through either name acts on one
     * view.
     */
    public final DrawerLayout drawerLayout;
    public final LayoutMainNativeAdBinding adLayout;
    public final ImageView menuButton;
    public final SwitchCompat overlaySwitch;
    public final TextView statusText;
    public final Button edgeManagerButton;
    public final Button howToUseButton;
    public final TextView drawerEdgeManager;
    public final TextView drawerSettings;
    public final TextView drawerShare;
    public final TextView drawerRate;

    /**
     * Four drawer TextViews sit side by side, so swapping two of them compiles and runs but wires
     * a drawer entry to the wrong view.
     */
    public ActivityMainBinding(DrawerLayout root, LayoutMainNativeAdBinding adLayout, ImageView menuButton, SwitchCompat overlaySwitch,
                               TextView statusText, Button edgeManagerButton, Button howToUseButton,
                               TextView drawerEdgeManager, TextView drawerSettings, TextView drawerShare,
                               TextView drawerRate) {
        this.root = root;
        this.drawerLayout = root;
        this.adLayout = adLayout;
        this.menuButton = menuButton;
        this.overlaySwitch = overlaySwitch;
        this.statusText = statusText;
        this.edgeManagerButton = edgeManagerButton;
        this.howToUseButton = howToUseButton;
        this.drawerEdgeManager = drawerEdgeManager;
        this.drawerSettings = drawerSettings;
        this.drawerShare = drawerShare;
        this.drawerRate = drawerRate;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the caller attaches the root itself. The cast on the next line requires
        // the layout's root to be a DrawerLayout.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The ad slot is found first and handed to LayoutMainNativeAdBinding.bind, so its inner
        // views are reached through that nested binding rather than through fields here.
        return new ActivityMainBinding((DrawerLayout) view, LayoutMainNativeAdBinding.bind(ViewBindings.findChildViewById(view, R.id.adLayout)),
                ViewBindings.findChildViewById(view, R.id.menuButton), ViewBindings.findChildViewById(view, R.id.overlaySwitch),
                ViewBindings.findChildViewById(view, R.id.statusText), ViewBindings.findChildViewById(view, R.id.edgeManagerButton),
                ViewBindings.findChildViewById(view, R.id.howToUseButton), ViewBindings.findChildViewById(view, R.id.drawerEdgeManager),
                ViewBindings.findChildViewById(view, R.id.drawerSettings), ViewBindings.findChildViewById(view, R.id.drawerShare),
                ViewBindings.findChildViewById(view, R.id.drawerRate));
    }
}
