/*
 * Shows the side panel as a RecyclerView with one page per category: getItemViewType turns each
 * category name into a type code, and onCreateViewHolder picks the holder for that code. Each
 * holder configures its page in its own constructor, writing the views it finds into fields of
 * this adapter or of MainPanelController that other pages and listeners then share. The
 * constructor loads the app, shortcut, WhatsApp and contact lists once, and onBindViewHolder
 * copies them into the lists the grids display. The file manager page moves through storage with
 * openRootDirectory, navigateUp and loadDirectory, which share currentPath, currentDepth and a
 * depth-keyed pathHistory. The tools page combines a calculator, torch, device information and a
 * ruler.
 */
package app.panel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import databinding.WindowListAppsItemBinding;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.installed.AppItemAdapter;
import app.panel.adapter.AppAdapter;
import app.sidebar.SoftKeysAdapter;
import app.prefs.HandleSettings;
import app.prefs.PanelSettings;
import app.prefs.CollectionStore;
import app.callback.AdCallback;
import app.callback.PanelCallback;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;
import contacts.panel.OverlayContactsAdapter;
import list.sort.GridSpacingDecoration;
import ruler.RulerView;
import androidx.viewbinding.ViewBindings;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MusicService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lint's StaticFieldLeak warning is suppressed because the adapter keeps a Context, the root View
 * and views from its pages, and holds its grid adapters in static fields.
 */
@SuppressLint("StaticFieldLeak")
public class PanelAdapter extends MainPanelController {

    /**
     * Page list. Its size is the item count and each entry's name picks that page's view type, so
     * the list order is the page order.
     */
    public final List<app.model.PanelItem> categories;
    /**
     * Replaced each time an AppsHolder is built, so it always refers to the most recently created
     * apps grid. Being static, it can be reached without a PanelAdapter instance.
     */
    public static AppItemAdapter appsAdapter;
    /**
     * Replaced each time a ShortcutsHolder is built. Like appsAdapter, it is static and refers to
     * the newest shortcuts grid.
     */
    public static AppAdapter shortcutsAdapter;
    /**
     * Display list for the apps grid. The same list object is handed to AppItemAdapter, and
     * onBindViewHolder refills it in place, so the reference must stay the one given to that
     * adapter.
     */
    public final ArrayList<app.model.AppItem> appsItems;
    /**
     * Display lists for the Shortcuts and WhatsApp grids. They are refilled in place from the
     * matching source lists when those pages are bound.
     */
    public ArrayList<app.model.ShortcutItem> shortcutItems, whatsAppItems;
    /**
     * Loaded once in the constructor from CollectionStore and copied into appsItems on each bind
     * of the apps page. Later changes to the store are only picked up when a new adapter is built.
     */
    public ArrayList<app.model.AppItem> appsSource;
    /**
     * Loaded once in the constructor and copied into shortcutItems when the Shortcuts page is
     * bound.
     */
    public ArrayList<app.model.ShortcutItem> shortcutsSource;
    /**
     * Loaded once in the constructor and copied into whatsAppItems when the Shortcuts or WhatsApp
     * page is bound.
     */
    public ArrayList<app.model.ShortcutItem> whatsAppSource;
    /**
     * Set by AppsHolder to the binding of the apps page it configures.
     */
    public WindowListAppsItemBinding appsBinding;
    /**
     * Shared by the Shortcuts, WhatsApp, Contacts and SoftKeys holders. Each one overwrites it
     * with its own binding before configuring its grid, so afterwards it refers to whichever of
     * those pages was created last.
     */
    public WindowListAppsItemBinding shortcutsBinding;

    /**
     * Filled from CollectionStore.loadContacts in the constructor and shown by ContactsHolder. The
     * SoftKeys page builds a separate local list.
     */
    public ArrayList<model.Contact> settingsItems;

    /**
     * File manager header controls. FileManagerHolder assigns them, so they stay null until that
     * page has been created.
     */
    public ImageView homeButton;
    public TextView newFolderButton;
    /**
     * Back arrows on either side of the file manager header. Only the one on the handle's side is
     * shown.
     */
    public FrameLayout goBackLeft, goBackRight;

    /**
     * Spacing passed to GridSpacingDecoration. Holders set it to 10 for more than two columns and
     * to 20 otherwise. The field is shared, so a holder that skips the assignment (Contacts or
     * WhatsApp with a panel width of 180 or less) uses whatever value the last holder left, or 10
     * if no holder has set it.
     */
    public int gridSpan = 10;

    /**
     * Stores the context and root view in inherited fields before anything else, because every
     * holder constructor reads appContext. The four source lists are read here only once.
     */
    public PanelAdapter(List<app.model.PanelItem> categoriesListItem, Context context, View view) {
        this.categories = categoriesListItem;
        appContext = context;
        rootView = view;
        appsItems = new ArrayList<>();
        shortcutItems = new ArrayList<>();
        whatsAppItems = new ArrayList<>();
        appsSource = CollectionStore.loadSharedItems(context);
        shortcutsSource = CollectionStore.loadShortcuts(context);
        whatsAppSource = CollectionStore.loadWhatsAppShortcuts(context);
        settingsItems = CollectionStore.loadContacts(context);
        // The music controller is fetched with the same context when the adapter is built, before
        // any page holder exists.
        musicController = music.MusicController.getInstance(context);


    }



    /**
     * Each category name maps to a fixed code matched exactly and case-sensitively. Any other
     * name, including the apps page's, falls to 0 and gets an AppsHolder. For example, "Tools"
     * gives 6, which onCreateViewHolder turns into a ToolsHolder. Because a switch on a String
     * throws NullPointerException for null, a category with a null name fails here.
     */
    @Override
    public int getItemViewType(int positon) {
        switch (categories.get(positon).name) {
            case "Music":
                return 7;
            case "Shortcuts":
                return 1;
            case "WhatsApp":
                return 2;
            case "Contacts":
                return 3;
            case "SoftKeys":
                return 4;
            case "File Manager":
                return 5;
            case "Tools":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * File manager page. It publishes its header controls and list into shared fields, then either
     * starts browsing at the storage root or, without read permission, hides the header.
     */
    public class FileManagerHolder extends RecyclerView.ViewHolder {

        public FileManagerHolder(View itemView) {

            super(itemView);

            // Logs at error level on every creation of this holder, which makes each file manager
            // page inflation visible in logcat.
            android.util.Log.e("Adapter Main Panels", "FileManagerHolder: ");
            homeButton = itemView.findViewById(R.id.imgHome);
            newFolderButton = itemView.findViewById(R.id.newFolder);
            fileListView = itemView.findViewById(R.id.fileListView);
            goBackLeft = itemView.findViewById(R.id.goBackLeft);
            goBackRight = itemView.findViewById(R.id.goBackRight);
            errorLayout = itemView.findViewById(R.id.errorLyt);
            emptyDirText = itemView.findViewById(R.id.emptyDirText);
            LinearLayoutCompat lytHeader = itemView.findViewById(R.id.lytHeader);
            // Browsing starts only when ContextCompat reports READ_EXTERNAL_STORAGE as granted.
            boolean granted = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                // The back arrow follows the handle side. "Right" shows the right arrow, and any
                // other value, "Left" included, shows the left one.
                String handleType = HandleSettings.getHandleShowType(appContext);
                if (handleType.equals("Right")) {
                    goBackLeft.setVisibility(View.GONE);
                    goBackRight.setVisibility(View.VISIBLE);
                } else {
                    goBackLeft.setVisibility(View.VISIBLE);
                    goBackRight.setVisibility(View.GONE);
                }
                // Two listener classes serve the four header controls. The trailing 0 or 1 is
                // passed to the listener together with this adapter: home uses
                // UpNavigationClickListener 0, the left arrow uses UpNavigationClickListener 1,
                // new folder uses FolderActionClickListener 0 and the right arrow uses
                // FolderActionClickListener 1.
                homeButton.setOnClickListener(new UpNavigationClickListener(PanelAdapter.this, 0));
                newFolderButton.setOnClickListener(new FolderActionClickListener(PanelAdapter.this, 0));
                goBackLeft.setOnClickListener(new UpNavigationClickListener(PanelAdapter.this, 1));
                goBackRight.setOnClickListener(new FolderActionClickListener(PanelAdapter.this, 1));
                // Called from the constructor, so every new file manager holder discards the
                // previous browse history and loads the storage root again.
                openRootDirectory();

            } else {
                // Without permission both arrows and the whole header are hidden and no directory
                // is loaded, so fileListView keeps its content from the layout.
                goBackRight.setVisibility(View.GONE);
                goBackLeft.setVisibility(View.GONE);
                lytHeader.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Every call inflates all five page layouts (shortcut grid, tools, apps grid, music and file
     * manager) and checks the required child views, and only then picks one holder by viewType. A
     * missing child throws NullPointerException naming its resource id. A viewType outside 0 to 7
     * returns null, although getItemViewType only produces codes in that range.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the view itself. The root is
        // later cast to LinearLayoutCompat, so a layout with any other root type fails with
        // ClassCastException.
        View shortcutsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.window_list_shortcut_items, parent, false);
        RecyclerView shortcutsRecyclerView = ViewBindings.findChildViewById(shortcutsView, R.id.recycler_view);
        if (shortcutsRecyclerView == null) {
            // getResourceName gives the id's full "package:type/entry" name, which makes the
            // exception message identify the layout entry.
            String missingId = shortcutsView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: " .concat(missingId));
        }
        // This local binding shadows the shortcutsBinding field. It is used for all four grid page
        // types, and their holders copy it into the field.
        WindowListAppsItemBinding shortcutsBinding = new WindowListAppsItemBinding((LinearLayoutCompat) shortcutsView, shortcutsRecyclerView);
        // The tools layout is inflated and fully validated on every call, even when another page
        // type is being created.
        View toolsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_custom_panel, parent, false);
        // missingViewId always holds the id of the view being looked up. When a lookup returns null, the
        // nesting falls out to the throw at the end, and that throw reports the first missing id.
        int missingViewId = R.id.Remainder;
       TextView Remainder = ViewBindings.findChildViewById(toolsView, R.id.Remainder);
        if (Remainder != null) {
            missingViewId = R.id.aboutLyt;
            RelativeLayout aboutLyt = ViewBindings.findChildViewById(toolsView, R.id.aboutLyt);
            if (aboutLyt != null) {
                missingViewId = R.id.backCircle1;
                ImageView backCircle1 = ViewBindings.findChildViewById(toolsView, R.id.backCircle1);
                if (backCircle1 != null) {
                    missingViewId = R.id.backCircle2;
                    ImageView backCircle2 = ViewBindings.findChildViewById(toolsView, R.id.backCircle2);
                    if (backCircle2 != null) {
                        missingViewId = R.id.backCircle3;
                        ImageView backCircle3 = ViewBindings.findChildViewById(toolsView, R.id.backCircle3);
                        if (backCircle3 != null) {
                            missingViewId = R.id.btnChangeRulerLeft;
                            ImageView btnChangeRulerLeft = ViewBindings.findChildViewById(toolsView, R.id.btnChangeRulerLeft);
                            if (btnChangeRulerLeft != null) {
                                missingViewId = R.id.btnChangeRulerRight;
                                ImageView btnChangeRulerRight = ViewBindings.findChildViewById(toolsView, R.id.btnChangeRulerRight);
                                if (btnChangeRulerRight != null) {
                                    missingViewId = R.id.btnTorch;
                                    ImageView btnTorch = ViewBindings.findChildViewById(toolsView, R.id.btnTorch);
                                    if (btnTorch != null) {
                                        missingViewId = R.id.button0;
                                        TextView button0 = ViewBindings.findChildViewById(toolsView, R.id.button0);
                                        if (button0 != null) {
                                            missingViewId = R.id.button1;
                                            TextView button1 = ViewBindings.findChildViewById(toolsView, R.id.button1);
                                            if (button1 != null) {
                                                missingViewId = R.id.button2;
                                                TextView button2 = ViewBindings.findChildViewById(toolsView, R.id.button2);
                                                if (button2 != null) {
                                                    missingViewId = R.id.button3;
                                                    TextView button3 = ViewBindings.findChildViewById(toolsView, R.id.button3);
                                                    if (button3 != null) {
                                                        missingViewId = R.id.button4;
                                                        TextView button4 = ViewBindings.findChildViewById(toolsView, R.id.button4);
                                                        if (button4 != null) {
                                                            missingViewId = R.id.button5;
                                                            TextView button5 = ViewBindings.findChildViewById(toolsView, R.id.button5);
                                                            if (button5 != null) {
                                                                missingViewId = R.id.button6;
                                                                TextView button6 = ViewBindings.findChildViewById(toolsView, R.id.button6);
                                                                if (button6 != null) {
                                                                    missingViewId = R.id.button7;
                                                                    TextView button7 = ViewBindings.findChildViewById(toolsView, R.id.button7);
                                                                    if (button7 != null) {
                                                                        missingViewId = R.id.button8;
                                                                        TextView button8 = ViewBindings.findChildViewById(toolsView, R.id.button8);
                                                                        if (button8 != null) {
                                                                            missingViewId = R.id.button9;
                                                                            TextView button9 = ViewBindings.findChildViewById(toolsView, R.id.button9);
                                                                            if (button9 != null) {
                                                                                missingViewId = R.id.buttonAdd;
                                                                                TextView buttonAdd = ViewBindings.findChildViewById(toolsView, R.id.buttonAdd);
                                                                                if (buttonAdd != null) {
                                                                                    missingViewId = R.id.buttonDel;
                                                                                    ImageView buttonDel = ViewBindings.findChildViewById(toolsView, R.id.buttonDel);
                                                                                    if (buttonDel != null) {
                                                                                        missingViewId = R.id.buttonDivision;
                                                                                        TextView buttonDivision = ViewBindings.findChildViewById(toolsView, R.id.buttonDivision);
                                                                                        if (buttonDivision != null) {
                                                                                            missingViewId = R.id.buttonDot;
                                                                                            TextView buttonDot = ViewBindings.findChildViewById(toolsView, R.id.buttonDot);
                                                                                            if (buttonDot != null) {
                                                                                                missingViewId = R.id.buttonEqual;
                                                                                                TextView buttonEqual = ViewBindings.findChildViewById(toolsView, R.id.buttonEqual);
                                                                                                if (buttonEqual != null) {
                                                                                                    missingViewId = R.id.buttonMul;
                                                                                                    TextView buttonMul = ViewBindings.findChildViewById(toolsView, R.id.buttonMul);
                                                                                                    if (buttonMul != null) {
                                                                                                        missingViewId = R.id.buttonSub;
                                                                                                        TextView buttonSub = ViewBindings.findChildViewById(toolsView, R.id.buttonSub);
                                                                                                        if (buttonSub != null) {
                                                                                                            missingViewId = R.id.calculatorLyt;
                                                                                                            RelativeLayout calculatorLyt = ViewBindings.findChildViewById(toolsView, R.id.calculatorLyt);
                                                                                                            if (calculatorLyt != null) {
                                                                                                                missingViewId = R.id.changeRuler;
                                                                                                                ToggleButton changeRuler = ViewBindings.findChildViewById(toolsView, R.id.changeRuler);
                                                                                                                if (changeRuler != null) {
                                                                                                                    missingViewId = R.id.edt1;
                                                                                                                    TextView edt1 = ViewBindings.findChildViewById(toolsView, R.id.edt1);
                                                                                                                    if (edt1 != null) {
                                                                                                                        missingViewId = R.id.edt2;
                                                                                                                        TextView edt2 = ViewBindings.findChildViewById(toolsView, R.id.edt2);
                                                                                                                        if (edt2 != null) {
                                                                                                                            missingViewId = R.id.headerModel;
                                                                                                                            TextView headerModel = ViewBindings.findChildViewById(toolsView, R.id.headerModel);
                                                                                                                            if (headerModel != null) {
                                                                                                                                missingViewId = R.id.icon;
                                                                                                                                ImageView icon = ViewBindings.findChildViewById(toolsView, R.id.icon);
                                                                                                                                if (icon != null) {
                                                                                                                                    missingViewId = R.id.lytClear;
                                                                                                                                    LinearLayout lytClear = ViewBindings.findChildViewById(toolsView, R.id.lytClear);
                                                                                                                                    if (lytClear != null) {
                                                                                                                                        missingViewId = R.id.resolution;
                                                                                                                                        TextView resolution = ViewBindings.findChildViewById(toolsView, R.id.resolution);
                                                                                                                                        if (resolution != null) {
                                                                                                                                            missingViewId = R.id.rulerLyt;
                                                                                                                                            RelativeLayout rulerLyt = ViewBindings.findChildViewById(toolsView, R.id.rulerLyt);
                                                                                                                                            if (rulerLyt != null) {
                                                                                                                                                missingViewId = R.id.textManufacturer;
                                                                                                                                                TextView textManufacturer = ViewBindings.findChildViewById(toolsView, R.id.textManufacturer);
                                                                                                                                                if (textManufacturer != null) {
                                                                                                                                                    missingViewId = R.id.textVersion;
                                                                                                                                                    TextView textVersion = ViewBindings.findChildViewById(toolsView, R.id.textVersion);
                                                                                                                                                    if (textVersion != null) {
                                                                                                                                                        missingViewId = R.id.torchLyt;
                                                                                                                                                        RelativeLayout torchLyt = ViewBindings.findChildViewById(toolsView, R.id.torchLyt);
                                                                                                                                                        if (torchLyt != null) {
                                                                                                                                                            missingViewId = R.id.torchText;
                                                                                                                                                            TextView torchText = ViewBindings.findChildViewById(toolsView, R.id.torchText);
                                                                                                                                                            if (torchText != null) {
                                                                                                                                                                missingViewId = R.id.touchWrapFrame;
                                                                                                                                                                FrameLayout touchWrapFrame = ViewBindings.findChildViewById(toolsView, R.id.touchWrapFrame);
                                                                                                                                                                if (touchWrapFrame != null) {
                                                                                                                                                                    missingViewId = R.id.view;
                                                                                                                                                                    View view = ViewBindings.findChildViewById(toolsView, R.id.view);
                                                                                                                                                                    if (view != null) {
                                                                                                                                                                        // Assigned to the inherited toolsBinding field on
                                                                                                                                                                        // every call before the switch, so that field can
                                                                                                                                                                        // point at a tools layout that no holder uses.
                                                                                                                                                                        // ToolsHolder assigns it again to the views it
                                                                                                                                                                        // actually shows.
                                                                                                                                                                        toolsBinding = new tools.CalculatorViews((LinearLayoutCompat) toolsView, Remainder, aboutLyt, backCircle1, backCircle2, backCircle3, btnChangeRulerLeft, btnChangeRulerRight, btnTorch, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonAdd, buttonDel, buttonDivision, buttonDot, buttonEqual, buttonMul, buttonSub, calculatorLyt, changeRuler, edt1, edt2, headerModel, icon, lytClear, resolution, rulerLyt, textManufacturer, textVersion, torchLyt, torchText, touchWrapFrame, view);
                                                                                                                                                                        // Uses the parent's context, while the music and
                                                                                                                                                                        // file manager layouts below are inflated with
                                                                                                                                                                        // appContext.
                                                                                                                                                                        View appsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.window_list_apps_item, parent, false);
                                                                                                                                                                        RecyclerView appsRecyclerView = ViewBindings.findChildViewById(appsView, R.id.recycler_view);
                                                                                                                                                                        if (appsRecyclerView == null) {
                                                                                                                                                                            String resName = appsView.getResources().getResourceName(R.id.recycler_view);
                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: " .concat(resName));
                                                                                                                                                                        }
                                                                                                                                                                        // The apps grid gets its own layout inflation but
                                                                                                                                                                        // the same binding class as the shortcut pages.
                                                                                                                                                                        WindowListAppsItemBinding appsBinding = new WindowListAppsItemBinding((LinearLayoutCompat) appsView, appsRecyclerView);
                                                                                                                                                                        View musicView = LayoutInflater.from(appContext).inflate(R.layout.list_view_music_panel, parent, false);
                                                                                                                                                                        View fileManagerView = LayoutInflater.from(appContext).inflate(R.layout.list_view_file_manager, parent, false);
                                                                                                                                                                        // Codes 1 to 4 share one inflated shortcut layout
                                                                                                                                                                        // and differ only in the holder that configures it.
                                                                                                                                                                        // Each holder does all of its setup in its
                                                                                                                                                                        // constructor.
                                                                                                                                                                        switch (viewType) {
                                                                                                                                                                            case 0:
                                                                                                                                                                                return new AppsHolder(appsBinding);
                                                                                                                                                                            case 1:
                                                                                                                                                                                return new ShortcutsHolder(shortcutsBinding);
                                                                                                                                                                            case 2:
                                                                                                                                                                                return new WhatsAppHolder(shortcutsBinding);
                                                                                                                                                                            case 3:
                                                                                                                                                                                return new ContactsHolder(shortcutsBinding);
                                                                                                                                                                            case 4:
                                                                                                                                                                                return new SoftKeysHolder(shortcutsBinding);
                                                                                                                                                                            case 5:
                                                                                                                                                                                return new FileManagerHolder(fileManagerView);
                                                                                                                                                                            case 6:
                                                                                                                                                                                return new ToolsHolder(toolsBinding);
                                                                                                                                                                            case 7:
                                                                                                                                                                                return new MusicHolder(musicView);
                                                                                                                                                                        }
                                                                                                                                                                        // Only reached for a viewType with no case.
                                                                                                                                                                        // RecyclerView needs a non-null holder, so new codes
                                                                                                                                                                        // from getItemViewType must also be added here.
                                                                                                                                                                        return null;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. missingViewId is then the id of that
        // view.
        String resourceName = toolsView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: " .concat(resourceName));
    }

    /**
     * Refreshes the display lists from the source lists, chosen by view type. The position is
     * ignored because each category appears once. Types 3 to 7 do nothing here, since those pages
     * are configured entirely in their holder constructors. The grid adapters are not notified
     * from this method.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            switch (holder.getItemViewType()) {
                case 0:
                    // The list is cleared first, so a bind never duplicates entries. When the
                    // source is empty the isEmpty check skips addAll, and the list stays empty.
                    appsItems.clear();
                    if (!appsSource.isEmpty()) {
                        appsItems.addAll(appsSource);
                    }
                    break;
                case 1:
                    // The Shortcuts page refills its own list and then continues into the WhatsApp
                    // case.
                    shortcutItems.clear();
                    if (!shortcutsSource.isEmpty()) {
                        shortcutItems.addAll(shortcutsSource);
                    }
                    // falls through: the WhatsApp list is refreshed as well
                case 2:
                    // The last case, so no break is needed. Binding the WhatsApp page refills only
                    // this list.
                    whatsAppItems.clear();
                    if (!whatsAppSource.isEmpty()) {
                        whatsAppItems.addAll(whatsAppSource);
                    }
            }
        } catch (Exception e) {
            // Any exception from the copying, such as one from a null source list, is printed and
            // the bind returns normally with the lists as far as they got.
            e.printStackTrace();
        }
    }

    /**
     * One item per category, and each item is a whole page.
     */
    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Keeps selections grouped by filter type. A different type replaces the selection with a new
     * empty list before the item is added, so selecting A1 and A2 under type A and then B1 under
     * type B leaves only B1. Items are appended without a duplicate check, so selecting the same
     * item twice stores it twice. Because equals is called on the current
     * navigationState.filterType, that field must already be non-null. CopyOnWriteArrayList lets
     * other code iterate the selection while items are added without a
     * ConcurrentModificationException.
     */
    public void addSelectedDestination(filter.FilterType filterType, app.model.DestinationItem destinationItem) {
        if (!((filter.FilterType) navigationState.filterType).equals(filterType)) {
            navigationState.filterType = filterType;
            navigationState.selectedItems = new CopyOnWriteArrayList();
        }
        ((CopyOnWriteArrayList) navigationState.selectedItems).add(destinationItem);
    }

    /**
     * Soft-key page with a fixed list of seven entries built here. Like the other grid pages, it
     * passes the column count and gridSpan to the decoration.
     */
    public class SoftKeysHolder extends RecyclerView.ViewHolder {

        /**
         * Writes its binding into the shared shortcutsBinding field and configures the grid
         * through that field, which replaces whichever shortcut-style page set it before.
         */
        public SoftKeysHolder(WindowListAppsItemBinding binding) {
            super((LinearLayoutCompat) binding.root);
            shortcutsBinding = binding;
            // A local list, separate from settingsItems. Each entry is a model.Contact with only a
            // label and a null second argument.
            ArrayList<model.Contact> settings = new ArrayList<>();
            settings.add(new model.Contact("Settings", null));
            settings.add(new model.Contact("Lock", null));
            settings.add(new model.Contact("Silent", null));
            settings.add(new model.Contact("Hotspot", null));
            settings.add(new model.Contact("Auto Brightness", null));
            settings.add(new model.Contact("Auto Rotate", null));
            settings.add(new model.Contact("Bluetooth", null));
            // Unlike Contacts and WhatsApp, this page sets gridSpan whatever the panel width. With
            // 3 columns gridSpan becomes 10, and with 2 it becomes 20.
            int columnSize = PanelSettings.getPanelColumnSize(appContext);

            gridSpan = columnSize > 2 ? 10 : 20;

            ((RecyclerView) shortcutsBinding.recyclerView).setLayoutManager(new GridLayoutManager(appContext, columnSize));
            ((RecyclerView) shortcutsBinding.recyclerView).addItemDecoration(new GridSpacingDecoration(columnSize, gridSpan, false));
            // No listener is assigned to this adapter here.
            SoftKeysAdapter softKeysAdapter = new SoftKeysAdapter(settings, appContext);
            ((RecyclerView) shortcutsBinding.recyclerView).setAdapter(softKeysAdapter);
        }
    }

    /**
     * Contacts page. It shows settingsItems in a grid and sends item events to an AdCallback built
     * with this holder.
     */
    public class ContactsHolder extends RecyclerView.ViewHolder {

        public static final int contactsViewType = 0;

        @SuppressLint("NotifyDataSetChanged")
        public ContactsHolder(WindowListAppsItemBinding binding) {
            super((LinearLayoutCompat) binding.root);
            shortcutsBinding = binding;
           // The column count always comes from the panel settings, but gridSpan is recalculated
           // only for panels wider than 180.
           int columnSize = PanelSettings.getPanelColumnSize(appContext);
            // Example: with a panel width of 150 this branch is skipped, so the decoration gets
            // the gridSpan left by the last holder that set it, or 10 if none has.
            if (PanelSettings.getPanelWidth(appContext) > 180) {
                gridSpan = columnSize > 2 ? 10 : 20;
            }

            ((RecyclerView) shortcutsBinding.recyclerView).setLayoutManager(new GridLayoutManager(appContext, columnSize));
            ((RecyclerView) shortcutsBinding.recyclerView).addItemDecoration(new GridSpacingDecoration(columnSize, gridSpan, false));
            // Built over settingsItems as loaded in the constructor. onBindViewHolder does not
            // refresh this list.
            OverlayContactsAdapter overlaySettingsAdapter = new OverlayContactsAdapter(settingsItems, appContext);
            ((RecyclerView) shortcutsBinding.recyclerView).setAdapter(overlaySettingsAdapter);
            // The callback is constructed with this holder and is set after the adapter is
            // attached to the grid.
            overlaySettingsAdapter.listener = new AdCallback(this);
        }
    }

    /**
     * WhatsApp page. It shows whatsAppItems, which onBindViewHolder refills for both the Shortcuts
     * and WhatsApp view types.
     */
    public class WhatsAppHolder extends RecyclerView.ViewHolder {

        /**
         * Gives code that holds only this holder a direct reference to the enclosing PanelAdapter.
         */
        public final PanelAdapter adapter = PanelAdapter.this;

        public static final int whatsAppViewType = 0;

        @SuppressLint("NotifyDataSetChanged")
        public WhatsAppHolder(WindowListAppsItemBinding binding) {
            super((LinearLayoutCompat) binding.root);
            shortcutsBinding = binding;
            int columnSize = PanelSettings.getPanelColumnSize(appContext);
            // Panel width only decides whether gridSpan is recalculated. Width 180 or less keeps
            // the shared value.
            int panelWidth = PanelSettings.getPanelWidth(appContext);
            // The label setting is passed to AppAdapter together with the list.
            boolean labelStatus = PanelSettings.isPanelLabelStatus(appContext);
            if (panelWidth > 180) {
                gridSpan = columnSize > 2 ? 10 : 20;
            }
            ((RecyclerView) shortcutsBinding.recyclerView).setLayoutManager(new GridLayoutManager(appContext, columnSize));
            ((RecyclerView) shortcutsBinding.recyclerView).addItemDecoration(new GridSpacingDecoration(columnSize, gridSpan, false));
            // Not stored in a field of PanelAdapter, unlike the static shortcutsAdapter.
            AppAdapter whatsAppAdapter = new AppAdapter(whatsAppItems, appContext, labelStatus);
            ((RecyclerView) shortcutsBinding.recyclerView).setAdapter(whatsAppAdapter);
            // The same callback type as the Contacts page, built with this holder.
            whatsAppAdapter.listener = new AdCallback(this);
        }
    }

    /**
     * Shortcuts page. It shows shortcutItems and publishes its grid adapter in the static
     * shortcutsAdapter field.
     */
    public class ShortcutsHolder extends RecyclerView.ViewHolder {

        /**
         * Gives code that holds only this holder a direct reference to the enclosing PanelAdapter.
         */
        public final PanelAdapter adapter = PanelAdapter.this;

        @SuppressLint("NotifyDataSetChanged")
        public ShortcutsHolder(WindowListAppsItemBinding binding) {
            super((LinearLayoutCompat) binding.root);
            shortcutsBinding = binding;
            int columnSize = PanelSettings.getPanelColumnSize(appContext);
            boolean labelStatus = PanelSettings.isPanelLabelStatus(appContext);
            // Set unconditionally here: 3 or more columns give 10, 2 or fewer give 20.
            gridSpan = columnSize > 2 ? 10 : 20;
            ((RecyclerView) shortcutsBinding.recyclerView).setLayoutManager(new GridLayoutManager(appContext, columnSize));
            ((RecyclerView) shortcutsBinding.recyclerView).addItemDecoration(new GridSpacingDecoration(columnSize, gridSpan, false));
            // Replaces the static field, so after several holders are created only the newest
            // one's adapter is reachable through shortcutsAdapter.
            shortcutsAdapter = new AppAdapter(shortcutItems, appContext, labelStatus);
            ((RecyclerView) shortcutsBinding.recyclerView).setAdapter(shortcutsAdapter);
            // This page alone uses PanelCallback, built with this holder.
            shortcutsAdapter.listener =  new PanelCallback(this);

        }
    }

    /**
     * Static nested holder, so it cannot read this adapter's instance state. musicView,
     * progressHandler and attachMusic are therefore static members reached without an instance,
     * and they are shared by every music page.
     */
    public static class MusicHolder extends RecyclerView.ViewHolder {

        public MusicHolder(View itemView) {
            super(itemView);
            // Overwrites the shared music view with the newest music page.
            musicView = itemView;
            // The no-argument Handler binds to the Looper of the creating thread. RecyclerView
            // creates holders on the main thread, so posted work runs there.
            progressHandler = new Handler();
            // Called after the shared view and handler are assigned, and given this page's view.
            attachMusic("", null, itemView);
        }
    }

    /**
     * Apps page. It shows appsItems in a grid and publishes its adapter in the static appsAdapter
     * field.
     */
    public class AppsHolder extends RecyclerView.ViewHolder {

        /**
         * Gives code that holds only this holder a direct reference to the enclosing PanelAdapter.
         */
        public final PanelAdapter panel = PanelAdapter.this;

        @SuppressLint("NotifyDataSetChanged")
        public AppsHolder(WindowListAppsItemBinding binding) {
            super((LinearLayoutCompat) binding.root);
            // Stored so the apps page's grid can be reached through the adapter after
            // construction.
            appsBinding = binding;
            int columnSize = PanelSettings.getPanelColumnSize(appContext);
            boolean labelStatus = PanelSettings.isPanelLabelStatus(appContext);

            // 3 or more columns give 10 and 2 or fewer give 20. The decoration receives this value
            // right after it is set.
            gridSpan = columnSize > 2 ? 10 : 20;
            ((RecyclerView) appsBinding.recyclerView).setLayoutManager(new GridLayoutManager(appContext, columnSize));
            ((RecyclerView) appsBinding.recyclerView).addItemDecoration(new GridSpacingDecoration(columnSize, gridSpan, false));
            // appsItems is passed as the display list, so onBindViewHolder's in-place refill
            // changes what this adapter holds.
            appsAdapter = new AppItemAdapter(appsItems, appContext, labelStatus);
            ((RecyclerView) appsBinding.recyclerView).setAdapter(appsAdapter);
            ((RecyclerView) appsBinding.recyclerView).setNestedScrollingEnabled(false);
            // An empty anonymous subclass, so the listener behaves exactly like AppItemCallbacks.
            appsAdapter.listener = new AppItemCallbacks() {

            };
        }

        /**
         * The apps grid's item listener. The tap and long-press listeners reach the panel
         * through it.
         */
        public class AppItemCallbacks implements AppItemAdapter.AppItemListener {
            /**
             * Gives code that holds only the listener a way back to its AppsHolder and, through
             * its panel field, to the adapter.
             */
            public final AppsHolder holder = AppsHolder.this;
        }
    }

    /**
     * Tools page. It wires a calculator keypad, a torch button, device information text and a
     * ruler whose unit follows a stored preference and whose controls sit on the handle's side.
     */
    public class ToolsHolder extends RecyclerView.ViewHolder {

        /**
         * The views of this tools page, used by the setup in the constructor.
         */
        public tools.CalculatorViews binding;

        public ToolsHolder(tools.CalculatorViews cal) {
            super(cal.root);
            binding = cal;
            // Replaces the toolsBinding assigned in onCreateViewHolder, so the shared field refers
            // to the views this holder shows.
            toolsBinding = cal;
            // Three listener classes each take a number, and the class and number together choose
            // a key's behaviour. The names do not line up with the keys: button1, button4,
            // button7, button0, buttonMul and buttonDot all use CalculatorDecimalListener with 0,
            // 3, 4, 5, 1 and 2. Each class-and-number pair is used exactly once, so moving a key
            // means moving its pair.
            cal.button1.setOnClickListener(new CalculatorDecimalListener(PanelAdapter.this, cal, 0));
            cal.button2.setOnClickListener(new CalculatorKeypadListener(PanelAdapter.this, cal, 2));
            cal.button3.setOnClickListener(new CalculatorMinusEqualsListener(PanelAdapter.this, cal, 2));
            cal.button4.setOnClickListener(new CalculatorDecimalListener(PanelAdapter.this, cal, 3));
            cal.button5.setOnClickListener(new CalculatorKeypadListener(PanelAdapter.this, cal, 3));
            cal.button6.setOnClickListener(new CalculatorMinusEqualsListener(PanelAdapter.this, cal, 3));
            cal.button7.setOnClickListener(new CalculatorDecimalListener(PanelAdapter.this, cal, 4));
            cal.button8.setOnClickListener(new CalculatorKeypadListener(PanelAdapter.this, cal, 4));
            cal.button9.setOnClickListener(new CalculatorMinusEqualsListener(PanelAdapter.this, cal, 4));
            cal.button0.setOnClickListener(new CalculatorDecimalListener(PanelAdapter.this, cal, 5));
            cal.buttonAdd.setOnClickListener(new CalculatorKeypadListener(PanelAdapter.this, cal, 0));
            cal.buttonSub.setOnClickListener(new CalculatorMinusEqualsListener(PanelAdapter.this, cal, 0));
            cal.buttonMul.setOnClickListener(new CalculatorDecimalListener(PanelAdapter.this, cal, 1));
            cal.buttonDivision.setOnClickListener(new CalculatorKeypadListener(PanelAdapter.this, cal, 1));
            cal.buttonEqual.setOnClickListener(new CalculatorMinusEqualsListener(PanelAdapter.this, cal, 1));
            // Delete and clear take only the views, not this adapter.
            cal.buttonDel.setOnClickListener(new PanelActionListener(cal));
            cal.buttonDot.setOnClickListener(new CalculatorDecimalListener(PanelAdapter.this, cal, 2));
            cal.lytClear.setOnClickListener(new SwitchClickListener(cal));


            // The torch uses the first camera id in the list. A CameraAccessException is printed
            // and leaves cameraId as it was.
            cameraManager = (CameraManager) appContext.getSystemService(Context.CAMERA_SERVICE);
            try {
                cameraId = cameraManager.getCameraIdList()[0];
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            // Flash support is checked through the package manager feature, and the result is
            // handed to the torch listener with the views.
            boolean flashAvailable = appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            binding.flashButton.setOnClickListener(new TorchToggleListener(PanelAdapter.this, flashAvailable, cal));
            try {

                // The whole device information block shares one catch. Any exception inside it,
                // such as NumberFormatException from the version parse, skips the rest of the
                // block, including the resolution text, and leaves those views as inflated.
                String maker = Build.MANUFACTURER;
                String model = Build.MODEL;

                // Locale.ROOT makes the upper-casing independent of the device language.
                binding.textManufacturer.setText(maker.toUpperCase(Locale.ROOT) + ", " + model);
                String version = Build.VERSION.RELEASE;
                // Only the major number is kept. The regex [.] matches a literal dot, so "8.1.0"
                // becomes 8 and "11" becomes 11.
                int versionNum = Integer.parseInt(version.split("[.]")[0]);
                WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

                DisplayMetrics metrics = new DisplayMetrics();
                // Reads pixel size and physical dpi of the default display for the size
                // calculation.
                wm.getDefaultDisplay().getMetrics(metrics);

                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;

                // An int divided by a float gives float inches per side. Example: 1080 px / 400
                // xdpi = 2.7 and 2400 px / 400 ydpi = 6.0, so the diagonal is sqrt(7.29 + 36) ≈
                // 6.58 inches.
                double nom = Math.pow((screenWidth / metrics.xdpi), 2.0);
                double den = Math.pow((screenHeight / metrics.ydpi), 2.0);
                //Inches

                double inches = Math.sqrt(nom + den);
                // The pattern always prints two decimals and no forced leading zero, so 6.579
                // becomes "6.58" and 0.5 becomes ".50".
                DecimalFormat df = new DecimalFormat("##.00");

                //Dpi
                double dpi = (int) (160 * metrics.density);

                // Height comes first, for example "2400 * 1080 Pixels".
                String resolution = screenHeight + " * " + screenWidth + " Pixels";
                String numInches = df.format(inches) + " Inches";

                // dpi is a double, so the text keeps a decimal. Density 2.625 gives 160 × 2.625 =
                // 420 and the text "420.0 dpi".
                String numdpi = dpi + " dpi";
                // Example result: "2400 * 1080 Pixels, 6.58 Inches, 420.0 dpi".
                String retVal = resolution + ", " + numInches + ", " + numdpi;
                binding.resolution.setText(retVal);
                // Major versions 6 to 12 each get a name and an icon. Any other major version, for
                // example 5 or 13, hides both views.
                switch (versionNum) {
                    case 6:
                        binding.textVersion.setText("Version: " + versionNum + ", " + "Marshmallow");
                        binding.icon.setImageResource(R.drawable.ic_marshmallow);
                        break;
                    case 7:
                        binding.textVersion.setText("Version: " + versionNum + ", " + "Nougat");
                        binding.icon.setImageResource(R.drawable.ic_nougat);
                        break;
                    case 8:
                        binding.textVersion.setText("Version: " + versionNum + ", " + "Oreo");
                        binding.icon.setImageResource(R.drawable.ic_android_8_oreo);
                        break;
                    case 9:
                        binding.textVersion.setText("Version: " + versionNum + ", " + "Pie");
                        binding.icon.setImageResource(R.drawable.ic_pie);
                        break;
                    case 10:
                        binding.textVersion.setText("Version: " + versionNum + ", " + "Q");
                        binding.icon.setImageResource(R.drawable.ic_android_q);
                        break;
                    case 11:
                        binding.textVersion.setText("Version: " + versionNum + ", " + "R");
                        binding.icon.setImageResource(R.drawable.ic_android11);
                        break;
                    case 12:
                        binding.textVersion.setText("Version: " + versionNum + ", " + "S");
                        binding.icon.setImageResource(R.drawable.ic_android_12);
                        break;
                    default:
                        binding.textVersion.setVisibility(View.GONE);
                        binding.icon.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                // Only printed. The ruler setup below runs whether or not this block succeeded.
                e.printStackTrace();
            }

            // Display metrics are read again outside the try, so the ruler still gets its density
            // when the information block failed early.
            WindowManager wmm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metricm = new DisplayMetrics();
            wmm.getDefaultDisplay().getMetrics(metricm);

            // ydpi divided by 25.4 gives pixels per millimetre, for example 400 / 25.4 ≈ 15.75.
            float dpiRulerSize = (float) (metricm.ydpi / 25.4);
            // True only for a "Right" handle, which also decides where the ruler's unit button
            // appears.
            boolean handleShow = HandleSettings.getHandleShowType(appContext).equals("Right");
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            // With no stored value the ruler defaults to "inch". Any value other than "inch" is
            // treated as centimetres.
            String defaultRuler = sharedPrefs.getString("ruler_prefs", "inch");
            boolean isInch = defaultRuler.equals("inch");

            // Only the unit button on the handle's side is shown, and its icon shows the current
            // unit. Both branches set inchRuler from the same preference.
            if (handleShow) {
                if (isInch) {
                    inchRuler = true;
                    binding.btnChangeRulerRight.setImageResource(R.drawable.ic_inch);
                } else {
                    inchRuler = false;
                    binding.btnChangeRulerRight.setImageResource(R.drawable.ic_centimeter);
                }
                binding.btnChangeRulerLeft.setVisibility(View.GONE);
            } else {
                if (isInch) {
                    inchRuler = true;
                    binding.btnChangeRulerLeft.setImageResource(R.drawable.ic_inch);
                } else {
                    inchRuler = false;
                    binding.btnChangeRulerLeft.setImageResource(R.drawable.ic_centimeter);
                }
                binding.btnChangeRulerRight.setVisibility(View.GONE);
            }

            // Set before its listener is attached, so this initial state does not trigger
            // UnitCheckListener.
            binding.changeRuler.setChecked(defaultRuler.equals("inch"));

            // The second size is pixels per millimetre times 25.4 / 32, which is ydpi / 32, the
            // pixels per 1/32 inch. At 400 ydpi that gives 15.75 and 12.5. The handle side is
            // passed as well.
            RulerView rulerView = new RulerView(appContext, dpiRulerSize, dpiRulerSize * 25.4 / 32, handleShow);
            // The ruler is created in code and added to the container from the tools layout.
            binding.rulerContainer.addView(rulerView);

            // Both unit buttons share one listener class and differ by the 0 or 1 passed with the
            // views and the ruler.
            binding.btnChangeRulerRight.setOnClickListener(new UnitSwitchListener(PanelAdapter.this, binding, rulerView, 0));
            binding.btnChangeRulerLeft.setOnClickListener(new UnitSwitchListener(PanelAdapter.this, binding, rulerView, 1));
            // Both unit controls act on the same RulerView instance.
            binding.changeRuler.setOnCheckedChangeListener(new UnitCheckListener(binding, rulerView));
        }
    }

    /**
     * Resets browsing to the storage root with an empty history at depth 0. Lint's UseSparseArrays
     * suggestion for the Integer-keyed map is suppressed.
     */
    @SuppressLint("UseSparseArrays")
    public final void openRootDirectory() {
        // A new map drops every saved level, so navigateUp finds nothing until history is recorded
        // again.
        pathHistory = new HashMap<>();
        currentDepth = 0;
        // Starts at the absolute path of the external storage directory.
        loadDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Moves one level up using the history entry stored under the next lower depth, with depth
     * clamped at 0. Example: at depth 2 it reads and removes entry 1, loads that path and sets
     * depth to 1. If the entry is missing or has an empty path, the depth still drops but no
     * directory is loaded.
     */
    public final void navigateUp() {
        int nextDepth = currentDepth - 1;
        if (nextDepth < 0) {
            nextDepth = 0;
        }
        navigation.HistoryEntry parentEntry = pathHistory.get(Integer.valueOf(nextDepth));
        // The entry is removed whether or not it is used, so the next press looks at the following
        // lower depth.
        pathHistory.remove(Integer.valueOf(nextDepth));
        if (parentEntry == null || parentEntry.path.isEmpty()) {
            currentDepth = nextDepth;
            return;
        }
        // The directory load is started before currentDepth is lowered.
        loadDirectory(parentEntry.path);
        currentDepth = nextDepth;
    }

    /**
     * Records currentPath before starting the load, so the current path already names the
     * requested directory while the loader runs.
     */
    public void loadDirectory(String path) {
        currentPath = path;
        // The callback is also given the path, so it knows which directory the result is for. The
        // loader gets this adapter and the context.
        new loader.DirectoryLoader(this, appContext, path, new DirectoryLoadCallback(PanelAdapter.this, path)).execute(new Void[0]);
    }
}
