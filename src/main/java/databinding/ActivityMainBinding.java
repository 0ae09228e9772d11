package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import calnodex.sidebar.edge.panel.R;

import t2.o_2;

import views.ViewBinder;

/**
 * View binding of activity_main: the main screen, its drawer and its ad slot.
 */
public final class ActivityMainBinding {

    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final o_2 adLayout;
    public final ImageView menuButton;
    public final SwitchCompat overlaySwitch;
    public final TextView statusText;
    public final Button edgeManagerButton;
    public final Button howToUseButton;
    public final TextView drawerEdgeManager;
    public final TextView drawerSettings;
    public final TextView drawerShare;
    public final TextView drawerRate;

    public ActivityMainBinding(DrawerLayout root, o_2 adLayout, ImageView menuButton, SwitchCompat overlaySwitch,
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
        View view = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((DrawerLayout) view, o_2.bind(ViewBinder.findChildViewById(view, R.id.adLayout)),
                ViewBinder.findChildViewById(view, R.id.menuButton), ViewBinder.findChildViewById(view, R.id.overlaySwitch),
                ViewBinder.findChildViewById(view, R.id.statusText), ViewBinder.findChildViewById(view, R.id.edgeManagerButton),
                ViewBinder.findChildViewById(view, R.id.howToUseButton), ViewBinder.findChildViewById(view, R.id.drawerEdgeManager),
                ViewBinder.findChildViewById(view, R.id.drawerSettings), ViewBinder.findChildViewById(view, R.id.drawerShare),
                ViewBinder.findChildViewById(view, R.id.drawerRate));
    }
}
