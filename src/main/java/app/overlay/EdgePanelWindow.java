/*
 * Builds and drives a full-screen overlay window that holds a side panel of swipeable pages at the
 * screen edge chosen in settings. The constructor reads the panel color, transparency, corner
 * style, side and background settings, inflates the matching layout and styles it. It also wires
 * gestures and buttons and starts a native ad load when eligible. showPanel adds the view to the
 * WindowManager on its first show and then calls setupPages, which loads the saved pages into a
 * horizontal pager and reacts to each settled page; later shows only relayout and unhide the view.
 * hidePanel only hides the view, destroyPanel removes it, and refreshBackground either redraws the
 * background now or marks it pending for the next attach through backgroundPending.
 */
package app.overlay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import app.callback.SplashOrBackgroundRunnable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.PanelCallback;

import com.google.android.gms.ads.AdLoader;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;
import calnodex.sidebar.edge.panel.Utils.DetectBackPress;

import app.ads.overlay.AdLoaderBuilder;
import app.ads.overlay.AdLoaderBuilderCreator;
import app.ads.overlay.AdLoaderFailure;
import app.ads.overlay.AdRequestBuilderData;
import app.ads.overlay.AdRequestConverter;
import app.ads.overlay.AdRequestData;
import app.ads.overlay.ClientApiFactory;
import app.ads.overlay.ClientSingletons;
import app.ads.overlay.FailedAdLoader;
import app.ads.overlay.MediationAdapterCreator;
import app.ads.overlay.NativeAdLoadedListenerWrapper;

import filter.FilterType;

import support.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;

import app.model.PanelItem;
import app.model.ShortcutItem;

import app.panel.PanelAdapter;
import app.panel.DirectoryLoadCallback;

import app.prefs.BackgroundSettings;
import app.prefs.CollectionStore;
import app.prefs.GeneralSettings;
import app.prefs.HandleSettings;
import app.prefs.PanelSettings;

import androidx.recyclerview.widget.PagerSnapHelper;

import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import state.NavigationState;


import app.ui.toolspanel.ToolsPanelAdapter;

import helpers.AdEligibility;
import app.gesture.GestureListener;

/**
 * Owns one overlay view, panelView, and its WindowManager parameters for its whole life. The
 * pager, the swipe handlers and the scroll listener all share currentPage and pages, so the two
 * must stay in step.
 */
public class EdgePanelWindow implements DetectBackPress.BackButtonListener {

    /**
     * Navigation state that starts with no filter and an empty CopyOnWriteArrayList, which copies
     * itself on each write so readers iterate a fixed snapshot.
     */
    public final NavigationState stateStore = new NavigationState<>(FilterType.NONE, new CopyOnWriteArrayList());
    public final String tag = EdgePanelWindow.class.getSimpleName();
    public String pendingLabel;
    /**
     * Built once in the constructor and reused by every addView and updateViewLayout call in
     * showPanel.
     */
    public WindowManager.LayoutParams layoutParams;
    public final Context context;
    public WindowManager windowManager;
    public PanelAdapter pagerAdapter;
    public RecyclerView mainPager;
    public TextView panelNameText;
    public LayoutInflater inflater;
    /**
     * Root of the inflated overlay layout. It is the view added to and removed from the
     * WindowManager, and it reports back presses to this window.
     */
    public DetectBackPress panelView;
    public LinearLayoutCompat customListFrame;
    public RelativeLayout permissionLayout;
    /**
     * Index of the page the pager last settled on. The scroll listener sets it, and the swipe
     * handlers read it and wrap it around.
     */
    public int currentPage = 0;
    public RecyclerView customPager;
    public TextView editButton;
    /**
     * setupPages clears and refills this same list. The indicator, the swipe wrap-around and the
     * scroll listener read its size and page names.
     */
    public List<PanelItem> pages = new ArrayList<>();
    public int panelColor;
    /**
     * Passed to Drawable.setAlpha on the frame background, where 0 is fully transparent and 255
     * fully opaque.
     */
    public int panelAlpha;
    public boolean roundedCorners;
    /**
     * Handle side, read once at construction. The layout and gravity chosen from it are fixed for
     * the life of this window.
     */
    public String side;
    public ToolsPanelAdapter toolsAdapter;
    public boolean lightTheme;
    /**
     * refreshBackground sets this to true when the view is not attached and to false when it is;
     * showPanel reads it to draw the background right after attaching.
     */
    public boolean backgroundPending;
    public LinearLayoutCompat fileManagerFrame;

    @SuppressLint("InflateParams")
    public EdgePanelWindow(Context context) {
        this.context = context;
        this.panelColor = PanelSettings.getPanelColor(context);
        this.panelAlpha = PanelSettings.getPanelBgTransparency(context);
        this.roundedCorners = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("panel_rounded", true);
        this.side = HandleSettings.getHandleShowType(context);
        this.lightTheme = BackgroundSettings.isBackgroundDefault(context);
        // TYPE_APPLICATION_OVERLAY is required from Android O onward, and older versions use
        // TYPE_SYSTEM_ALERT. Both variants fill the screen, lay out over the whole screen, ask for
        // outside touches and use a translucent pixel format so the screen behind shows through.
        WindowManager.LayoutParams layoutParams = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT)
                : new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        this.layoutParams = layoutParams;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only the exact value "Right" anchors the panel to the end edge with the translucent
        // animation. Any other value anchors it to the start edge with the activity animation.
        if (side.equals("Right")) {
            panelView = (DetectBackPress) inflater.inflate(R.layout.popup_window_right, null, false);
            layoutParams.gravity = Gravity.END;
            layoutParams.windowAnimations = android.R.style.Animation_Translucent;
        } else {
            panelView = (DetectBackPress) inflater.inflate(R.layout.popup_window_left, null, false);
            layoutParams.windowAnimations = android.R.style.Animation_Activity;
            layoutParams.gravity = Gravity.START;
        }
        LinearLayoutCompat panelFrame = panelView.findViewById(R.id.panelFrame);
        Drawable editButtonBackground;
        // The edit button background follows the frame shape. Square frames reuse square_bg.
        // Rounded frames use the side-specific edit_button_bg drawable. Both are tinted with
        // panelColor. If the drawable cannot be loaded, editButtonBackground stays null and the button gets
        // no background.
        if (side.equals("Right")) {
            if (!roundedCorners) {
                panelFrame.setBackground(ContextCompat.getDrawable(context, R.drawable.square_bg));
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.square_bg, null);
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    drawable.setTint(panelColor);
                    editButtonBackground = drawable;
                } else {
                    editButtonBackground = drawable;
                }
            } else {
                panelFrame.setBackground(ContextCompat.getDrawable(context, R.drawable.overlay_bg_curved_right));
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.edit_button_bg_right, null);
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    drawable.setTint(panelColor);
                    editButtonBackground = drawable;
                } else {
                    editButtonBackground = drawable;
                }
            }
        } else {
            if (!roundedCorners) {
                panelFrame.setBackground(ContextCompat.getDrawable(context, R.drawable.square_bg));
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.square_bg, null);
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    drawable.setTint(panelColor);
                    editButtonBackground = drawable;
                } else {
                    editButtonBackground = drawable;
                }
            } else {
                panelFrame.setBackground(ContextCompat.getDrawable(context, R.drawable.overlay_bg_curved_left));
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.edit_button_bg_left, null);

                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    drawable.setTint(panelColor);
                    editButtonBackground = drawable;
                } else {
                    editButtonBackground = drawable;
                }
            }
        }
        panelView.findViewById(R.id.editBtn).setBackground(editButtonBackground);
        panelView.setBackButtonListener(this);
        // showPanel applies this flag again before each add or relayout.
        if (GeneralSettings.isFullscreen(context)) {
            panelView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        ImageView backgroundImage = panelView.findViewById(R.id.backgroundImage);
        ImageView backgroundImageBlur = panelView.findViewById(R.id.backgroundImageBlur);
        int blurRadius = BackgroundSettings.getBackgroundImageBlurRadius(context);
        int alpha = BackgroundSettings.getBackgroundTransparency(context);

        // With a background enabled, the image work runs on a new thread so the constructor
        // returns without waiting for it. With IS_NO_BACKGROUND set, both image views, the page
        // name bar and the indicator are hidden and the parent is made transparent.
        if (!(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("IS_NO_BACKGROUND", false))) {
            new Thread(
                    new BackgroundImageTask(this, context, blurRadius, backgroundImage, backgroundImageBlur, alpha)
            ).start();
        } else {
            backgroundImage.setVisibility(View.GONE);
            backgroundImageBlur.setVisibility(View.GONE);
            // Color.alpha(0) is 0, so this sets a fully transparent color.
            panelView.findViewById(R.id.parentLyt).setBackgroundColor(Color.alpha(0));
            panelView.findViewById(R.id.lytPName).setVisibility(View.GONE);
            panelView.findViewById(R.id.indicator).setVisibility(View.GONE);
        }

        // The width is stored in dp and converted with the current density. For example, 60 dp at
        // density 2.75 gives 165 px, and the int cast truncates any fraction.
        float widthInDp = PanelSettings.getPanelWidth(context);
        int widthInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthInDp, context.getResources().getDisplayMetrics());

        ViewGroup.LayoutParams params = panelFrame.getLayoutParams();
        params.width = widthInPx;
        panelFrame.setLayoutParams(params);
        // Wraps whichever background was set above, square or curved, so the tint and alpha apply
        // to the panel frame itself.
        Drawable drawable = DrawableCompat.wrap(panelFrame.getBackground());
        drawable.setTint(panelColor);
        drawable.setAlpha(panelAlpha);
        panelFrame.setBackground(drawable);

        panelNameText = panelView.findViewById(R.id.panelName);
        editButton = panelView.findViewById(R.id.editBtn);
        mainPager = panelView.findViewById(R.id.recycler_view);
        customListFrame = panelView.findViewById(R.id.customListFrame);
        customPager = panelView.findViewById(R.id.recycler_view_custom);

        fileManagerFrame = panelView.findViewById(R.id.fileManagerDialog);
        permissionLayout = panelView.findViewById(R.id.lytPermission);

        // Attach Snap Helper to Recycler View
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles each fling on one whole page, so the scroll offset is a multiple
        // of the pager width when motion stops. The scroll listener in setupPages relies on that.
        snapHelper.attachToRecyclerView(mainPager);


        // Attach swipe listener to Panel View
        panelView.findViewById(R.id.root_lyt).setOnTouchListener(new GestureListener(context) {
            @Override
            public void onDoubleTap() {
                // Locking needs both the DOUBLE_TAP_LOCK preference and an active device admin.
                // When the preference is on, the panel is hidden first either way, and without the
                // admin only a toast is shown.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("DOUBLE_TAP_LOCK", false)) {
                    hidePanel();
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                    if (devicePolicyManager.isAdminActive(new ComponentName(context, MyAdminReceiver.class))) {
                        devicePolicyManager.lockNow();
                    } else {
                        Toast.makeText(context, "You need to allow Edge Screen admin access to your phone settings to use lock functionality", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onSingleTap() {
                // A single tap on the root layout hides the panel without removing the window.
                hidePanel();
            }

            @Override
            public void onSwipeLeft() {
                Log.e(tag, "onSwipeLeft: ");
                try {
                    // Wraps from the last page to the first. With 3 pages and currentPage 2,
                    // currentPage becomes -1 and the scroll goes to position 0; after that the
                    // scroll listener updates currentPage.
                    if (currentPage == pages.size() - 1) {
                        currentPage = -1;
                    }
                    mainPager.smoothScrollToPosition(currentPage + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwipeRight() {
                try {
                    Log.e(tag, "onSwipeRight: ");
                    // Wraps from the first page to the last. With 3 pages and currentPage 0,
                    // currentPage becomes 3 and the scroll goes to position 2.
                    if (currentPage == 0) {
                        currentPage = pages.size();
                    }
                    mainPager.smoothScrollToPosition(currentPage - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Set Button Listeners
        panelView.findViewById(R.id.settingsIcon).setOnClickListener(new PanelActionListener(this));
        panelView.findViewById(R.id.editBtn).setOnClickListener(new SwitchClickListener(this));

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);


        TemplateView template = panelView.findViewById(R.id.my_template);
        // The native ad loads only when AdEligibility allows it. Otherwise the template is set to
        // GONE so it takes no space.
        if (AdEligibility.isEligible(panelView.getContext())) {
            String nativeAdId = context.getString(R.string.AD_NATIVE_EDGE_OVERLAY);
            ClientApiFactory clientApiFactory = ClientSingletons.INSTANCE.clientApiFactory;
            MediationAdapterCreator adapterCreator = MediationAdapterCreator.create(clientApiFactory);
            AdLoaderBuilderCreator builderCreator = new AdLoaderBuilderCreator(clientApiFactory, context, nativeAdId, adapterCreator);

            AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) builderCreator.create(context, false);
            try {
                // Loaded native ads go to a PanelCallback holding the template view. If
                // registering this listener fails, the error is logged and the load still goes
                // ahead without it.
                adLoaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new PanelCallback(template)));
            } catch (RemoteException e) {
                Logger.logErrorWithCause("Failed to add google native ad listener", e);
            }

            AdLoader adLoader = null;
            try {
                // If building the loader fails, a loader wrapping the failure is used instead, so
                // the loadAd call below always has a loader to call.
                adLoader = new AdLoader(context, adLoaderBuilder.build(), AdRequestConverter.INSTANCE);
            } catch (RemoteException e) {
                AdLoaderFailure failure = AdLoaderFailure.create("Failed to build AdLoader.", e);
                FailedAdLoader failedLoader = new FailedAdLoader(failure);
                adLoader = new AdLoader(context, failedLoader, AdRequestConverter.INSTANCE);
            }

            AdRequestBuilderData requestBuilder = new AdRequestBuilderData();
            AdRequestData adRequest = AdRequestBuilderData.build(requestBuilder.testDevices, "YOUR_TEST_DEVICE_ID", requestBuilder);

            try {
                // The request is converted with the loader's own context and converter before
                // loading. A RemoteException here is only logged as a warning.
                adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
            } catch (RemoteException e) {
                Logger.logWarningWithCause("Failed to load ad.", e);
            }

        } else {
            template.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a chat in the regular or business messaging package, chosen by the flag. The number is
     * taken from data between "jid=" and the next "%", and if either marker is missing the whole
     * data string is used. For example, data "x?jid=15551234567%" gives the 11-character
     * "15551234567". Values of 12 characters or fewer open the link held in url, and longer values
     * target the conversation activity directly.
     */
    public static void openWhatsApp(EdgePanelWindow overlayWindow, String data, boolean business) {
        String phoneNumber = data;
        try {
            int startIndex = data.indexOf("jid=");
            if (startIndex != -1) {
                int endIndex = data.indexOf("%", startIndex);
                if (endIndex != -1) {
                    phoneNumber = data.substring(startIndex + 4, endIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = phoneNumber.length() > 12
                ? PhoneNumberUtils.stripSeparators(data) + "@s.whatsapp.net"
                : "https://wa.me/" + phoneNumber + "?text=";

        try {
            PackageManager packageManager = overlayWindow.context.getPackageManager();
            if (business) {
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // which jumps straight to the toast. The returned info is not used.
                packageManager.getPackageInfo("com.whatsapp.w4b", 1);
            } else {
                packageManager.getPackageInfo("com.whatsapp", 1);
            }

            Intent goToWhatsApp = new Intent(Intent.ACTION_VIEW);
            if (business) {
                goToWhatsApp.setPackage("com.whatsapp.w4b");
            } else {
                goToWhatsApp.setPackage("com.whatsapp");
            }

            // Longer values name the conversation activity and pass the number, with separators
            // stripped, as a jid extra. Shorter ones rely on the package together with the link in
            // url.
            if (phoneNumber.length() > 12) {
                if (business) {
                    goToWhatsApp.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                } else {
                    goToWhatsApp.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                }
                goToWhatsApp.putExtra("jid", PhoneNumberUtils.stripSeparators(phoneNumber) + "@s.whatsapp.net");
            } else {
                goToWhatsApp.setData(Uri.parse(url));
            }
            // NEW_TASK lets the launch work when context is not an activity.
            goToWhatsApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overlayWindow.context.startActivity(goToWhatsApp);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(overlayWindow.context, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reloads the saved pages and rebuilds the pager adapter, indicator, scroll listener and item
     * listener; showPanel calls it after each fresh attach. Any exception is printed and leaves
     * the pager as far as setup got.
     */
    public void setupPages() {
        try {
            // Clearing first means pages hold only the stored list. A null result from the store
            // leaves the pager empty.
            pages.clear();
            List<PanelItem> loadedWindows = CollectionStore.loadWindows(context);
            if (loadedWindows != null) {
                pages.addAll(loadedWindows);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            mainPager.setLayoutManager(layoutManager);
            pagerAdapter = new PanelAdapter(pages, panelView.getContext(), panelView);
            mainPager.setAdapter(pagerAdapter);

            ScrollingPagerIndicator recyclerIndicator = panelView.findViewById(R.id.indicator);
            // The dot count and the visible threshold are both the page count, so every page gets
            // its own visible dot.
            recyclerIndicator.setDotCount(pages.size());
            recyclerIndicator.setVisibleDotThreshold(pages.size());
            recyclerIndicator.attachToPager(mainPager, new RecyclerViewAttacher());

            // Calls when swipe the recycler
            mainPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Acts only when the offset is an exact multiple of the pager width, that is,
                    // on a settled page. An offset of 2160 with width 1080 gives page 2, while
                    // 1500 is skipped. The two frames at the end are hidden on every callback,
                    // settled or not.
                    int currentScroll = recyclerView.computeHorizontalScrollOffset();
                    if (currentScroll % recyclerView.getWidth() == 0) {

                        int position = currentScroll / recyclerView.getWidth();
                        currentPage = position;
                        panelNameText.setText(pages.get(position).name);

                        // The Tools page hides the edit button and the permission prompt and shows
                        // the custom list. It rebuilds the tools adapter from the stored tool
                        // names, using each name's list index as its position.
                        if (pages.get(position).name.equals("Tools")) {
                            permissionLayout.setVisibility(View.GONE);
                            customListFrame.setVisibility(View.VISIBLE);
                            editButton.setVisibility(View.GONE);
                            ArrayList<PanelItem> tools = new ArrayList<>();
                            List<String> customToolsList = CollectionStore.loadToolsPanels(context);
                            for (int i = 0; i < customToolsList.size(); i++) {
                                tools.add(new PanelItem(customToolsList.get(i), i, false));
                            }
                            toolsAdapter = new ToolsPanelAdapter(tools, panelView.getContext(), false);
                            customPager.setAdapter(toolsAdapter);

                            // The holder is looked up at the settled position. It is null when
                            // that item is not laid out; the layouts are then left as they are,
                            // but the callback below still receives the null holder.
                            PanelAdapter.ToolsHolder toolsHolder = (PanelAdapter.ToolsHolder) mainPager.findViewHolderForAdapterPosition(currentPage);
                            if (!tools.isEmpty()) {
                                if (toolsHolder != null) {
                                    // All four tool layouts are hidden first so that only the
                                    // first stored tool's layout shows. A "Torch" first entry
                                    // titles the page "Tools", the other three use their own name,
                                    // and an unknown name leaves all four hidden.
                                    toolsHolder.binding.calculatorLayout.setVisibility(View.GONE);
                                    toolsHolder.binding.torchLayout.setVisibility(View.GONE);
                                    toolsHolder.binding.rulerContainer.setVisibility(View.GONE);
                                    toolsHolder.binding.aboutLayout.setVisibility(View.GONE);

                                    switch (tools.get(0).name) {
                                        case "Torch":
                                            panelNameText.setText("Tools");
                                            toolsHolder.binding.torchLayout.setVisibility(View.VISIBLE);
                                            break;
                                        case "Ruler":
                                            panelNameText.setText("Ruler");
                                            toolsHolder.binding.rulerContainer.setVisibility(View.VISIBLE);
                                            break;
                                        case "Calculator":
                                            panelNameText.setText("Calculator");
                                            toolsHolder.binding.calculatorLayout.setVisibility(View.VISIBLE);
                                            break;
                                        case "About phone":
                                            panelNameText.setText("About phone");
                                            toolsHolder.binding.aboutLayout.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            }


                            // The tools adapter reports through a callback holding this window and
                            // the holder found above.
                            toolsAdapter.listener = new DirectoryLoadCallback(EdgePanelWindow.this, toolsHolder);

                        } else {
                            // The File Manager page shows the permission prompt until read access
                            // to external storage is granted, and the prompt's button listener
                            // reaches this window through PanelsViewHolder. Every other non-Tools
                            // page shows the edit button.
                            if (pages.get(position).name.equals("File Manager")) {
                                boolean isStoragePermissionGranted = !(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
                                if (!isStoragePermissionGranted) {
                                    permissionLayout.setVisibility(View.VISIBLE);
                                    panelView.findViewById(R.id.BtnAskPermission).setOnClickListener(new SwitchClickListener(new PanelsViewHolder(EdgePanelWindow.this)));
                                } else {
                                    permissionLayout.setVisibility(View.GONE);
                                }
                                panelNameText.setVisibility(View.VISIBLE);
                                editButton.setVisibility(View.GONE);
                            } else {
                                permissionLayout.setVisibility(View.GONE);
                                panelNameText.setVisibility(View.VISIBLE);
                                editButton.setVisibility(View.VISIBLE);
                            }
                            // The custom tools list shows only on the Tools page.
                            customListFrame.setVisibility(View.GONE);
                        }
                    }

                    panelView.findViewById(R.id.contactDetailsFrame).setVisibility(View.GONE);
                    fileManagerFrame.setVisibility(View.GONE);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                }
            });


            // Handles taps on shortcut items. The panel hides first, then the item is routed by
            // its action and data to one of four launch paths.
            pagerAdapter.listener = new FolderCreateCallback() {
                @Override
                public void openItem(Context context, ShortcutItem item) {
                    hidePanel();
                    Intent intent = new Intent();
                    // Items whose action names the search app package open the global search
                    // activity, with the item's package as the source and an empty query. This
                    // path returns whether or not the launch works.
                    if (item.action.contains("com.google.android.googlequicksearchbox")) {
                        String appPkg = item.packageName;
                        String tag = "";
                        SearchManager searchManager = (SearchManager) EdgePanelWindow.this.context.getSystemService(Context.SEARCH_SERVICE);
                        ComponentName globalSearchActivity = searchManager.getGlobalSearchActivity();
                        if (globalSearchActivity == null) {
                            Log.e(tag, "No global search activity found.");
                            return;
                        }
                        Intent searchIntent = new Intent("android.search.action.GLOBAL_SEARCH");
                        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        searchIntent.setComponent(globalSearchActivity);
                        Bundle appData = new Bundle();
                        appData.putString("source", appPkg);
                        searchIntent.putExtra("app_data", appData);
                        searchIntent.putExtra("query", "");
                        searchIntent.putExtra("select_query", true);
                        try {
                            EdgePanelWindow.this.context.startActivity(searchIntent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            tag = "";
                            Log.e(tag, "Global search activity not found: %s");
                            return;
                        }
                    } else if (item.data.contains("com.android.settings.SHORTCUT")) {
                        intent.setAction("android.intent.action.MAIN");
                        intent.setComponent(new ComponentName(item.packageName, item.className));
                    } else if (!item.action.equals("")) {
                        if (item.packageName != null) {
                            // Messaging items other than the two camera labels go to openWhatsApp,
                            // with the business flag set for any package other than the regular
                            // one. Camera items fall through to a normal component launch.
                            if (item.packageName.contains("com.whatsapp")) {
                                if (!item.label.contains("WhatsApp Camera") && !item.label.contains("WA Business Camera")) {
                                    if (item.packageName.equals("com.whatsapp")) {
                                        openWhatsApp(EdgePanelWindow.this, item.data, false);
                                    } else {
                                        openWhatsApp(EdgePanelWindow.this, item.data, true);
                                    }
                                    return;
                                }
                                intent.setAction(item.action);
                                if (item.packageName != null) {
                                    intent.setComponent(new ComponentName(item.packageName, item.className));
                                }
                            } else {
                                intent.setAction(item.action);
                                if (item.packageName != null) {
                                    intent.setComponent(new ComponentName(item.packageName, item.className));
                                }
                            }
                        } else {
                            // Without a package, the action is sent as an implicit intent.
                            intent.setAction(item.action);
                        }
                    } else {
                        // An empty action falls back to VIEW, aimed at the item's component when a
                        // package is known.
                        intent.setAction("android.intent.action.VIEW");
                        if (item.packageName != null) {
                            intent.setComponent(new ComponentName(item.packageName, item.className));
                        }
                    }
                    // Every path that does not return above reaches this point, sets the item's
                    // data as the URI and adds NEW_TASK before launching.
                    intent.setData(Uri.parse(item.data));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        EdgePanelWindow.this.context.startActivity(intent);
                    } catch (Exception e) {
                        // On any launch failure, the intent is rebuilt with the item's action,
                        // component and data and tried once more. A second failure only shows a
                        // toast.
                        intent.setAction("android.intent.action.VIEW");
                        intent.setAction(item.action);
                        if (item.packageName != null) {
                            intent.setComponent(new ComponentName(item.packageName, item.className));
                        }
                        intent.setData(Uri.parse(item.data));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            EdgePanelWindow.this.context.startActivity(intent);
                        } catch (Exception ee) {
                            Toast.makeText(context, "No Activity found to handle this action.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only hides the view and leaves the window attached, so the next showPanel takes the relayout
     * path and keeps the loaded pages.
     */
    public void hidePanel() {
        try {
            Log.e("TAG", "close: ");
            panelView.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.d("Error2", e.toString());
        }

    }

    /**
     * Removes the given view from the window manager and then hides the file manager frame. If any
     * step throws, the error is logged and the steps after it are skipped.
     */
    public final void detachView(View view) {
        try {
            Context context = this.context;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(view);
            view.setVisibility(View.GONE);
            view.invalidate();
            ((ViewGroup) view.getParent()).removeAllViews();
            fileManagerFrame.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.d("Error2", e.toString());
        }
    }

    /**
     * Covers three cases. A view with no window token and no parent is added, gets any pending
     * background and has its pages loaded; an attached view is relaid out and unhidden; no token
     * but a parent does nothing. Errors are logged, not thrown.
     */
    public void showPanel() {
        try {
            if (panelView.getWindowToken() == null) {
                if (panelView.getParent() == null) {
                    if (GeneralSettings.isFullscreen(context)) {
                        panelView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                    windowManager.addView(panelView, layoutParams);
                    panelView.setVisibility(View.VISIBLE);
                    // A background chosen while the panel was not attached shows now.
                    if (backgroundPending) new Handler().post(new SplashOrBackgroundRunnable(this));
                    // Runs before the runnable posted above, which waits for a later turn of the
                    // calling thread's looper.
                    setupPages();
                    Log.e("TAG", "new Created: ");
                }
            } else {
                Log.e("TAG", "already Created: ");
                if (GeneralSettings.isFullscreen(context)) {
                    panelView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
                windowManager.updateViewLayout(panelView, layoutParams);
                panelView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d("Error1", e.toString());
        }


    }

    /**
     * Removes the panel from the window manager. After a successful removal the view has no window
     * token, so the next showPanel adds it again and reloads the pages.
     */
    public void destroyPanel() {
        try {
            Log.e("TAG", "destroy: ");
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(panelView);
            panelView.setVisibility(View.GONE);
            panelView.invalidate();
            ((ViewGroup) panelView.getParent()).removeAllViews();
        } catch (Exception e) {
            Log.d("Error2", e.toString());
        }
    }

    /**
     * Stretches the bitmap to exactly newWidth by newHeight without keeping its aspect ratio. For
     * example, 1000x500 to 500x500 scales x by 0.5 and y by 1.0. The original is recycled here, so
     * callers must not use it afterwards, unless it came back as the result.
     */
    public Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // Float division keeps fractional factors; integer division would turn 500/1000 into 0.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, false);
        // At the asked size the scale is the identity and createBitmap hands back the original.
        if (scaledBitmap != originalBitmap)
            originalBitmap.recycle();
        return scaledBitmap;
    }

    /**
     * Hides the panel, then starts the activity in a new task. CLEAR_TOP with SINGLE_TOP reuses a
     * running instance at the top of the stack instead of stacking a new one, and the fromOverlay
     * extra marks where the launch came from.
     */
    public final void openActivity(Class<? extends Activity> activityClass) {
        hidePanel();
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("fromOverlay", "fromOverlay");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Sets backgroundPending from the attach state: true when there is no window token, so that
     * showPanel draws the background later, and false once attached. For an attached view with a
     * parent, the draw is posted now.
     */
    public void refreshBackground() {
        try {
            // Drawn on the first show when the panel is not attached yet.
            backgroundPending = panelView.getWindowToken() == null;
            if (panelView.getWindowToken() == null) return;
            if (panelView.getParent() == null) return;

            Log.e(tag, "updated");
            Log.e(tag, "getBackgroundImage: " + BackgroundSettings.getBackgroundImage(context));
            new Handler().post(new SplashOrBackgroundRunnable(this));
        } catch (Exception e) {
            Log.d("Error2", e.toString());
        }
    }

    /**
     * The pager's item listener. It keeps the window it belongs to, which the file manager's
     * prompts and dialogs are added to.
     */
    public abstract class FolderCreateCallback implements PanelAdapter.PanelListener {
        public final EdgePanelWindow window = EdgePanelWindow.this;
    }

    /**
     * Carries the window to the click listener of the storage permission button.
     */
    public static class PanelsViewHolder {
        public final EdgePanelWindow edgePanel;

        public PanelsViewHolder(EdgePanelWindow edgePanel) {
            this.edgePanel = edgePanel;
        }
    }
}
