/*
 * One click listener serving four unrelated actions. Each constructor fixes an action code and
 * stores its two arguments as untyped owner and argument, and onClick casts them back according to
 * that code. Code 0 dismisses the WhatsApp panel editor's dialog and leaves without keeping
 * changes, 1 forwards a shortcut click to the adapter's listener, 2 opens a destination file
 * according to its MIME type, and 3 detaches a view from the edge panel window. The casts hold
 * only because each constructor pairs its code with matching types, so a new action needs both a
 * constructor and a branch.
 */
package app.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.overlay.EdgeHandleOverlay;
import app.overlay.EdgePanelWindow;
import app.panel.adapter.AppAdapter;

import app.model.ShortcutItem;

import app.controller.DestinationController;

import app.model.DestinationItem;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;
import calnodex.sidebar.edge.panel.Activities.ImageViewActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

public final class ActionClickListener implements View.OnClickListener {
    public final int action; // Selects the branch in onClick, set by the constructor (0 to 3)
    public final Object owner;   // First constructor argument (activity, adapter, controller or window)
    public final Object argument;     // Second constructor argument (dialog, shortcut item, file item or view)

    public ActionClickListener(EditWhatsAppPanelActivity activity, Dialog dialog){
        this.action = 0;
        this.owner = activity;
        this.argument = dialog;
    }
    public ActionClickListener(AppAdapter adapter, ShortcutItem shortcutItem){
        this.action = 1;
        this.owner = adapter;
        this.argument = shortcutItem;
    }

    public ActionClickListener(DestinationController controller, DestinationItem item){
        this.action = 2;
        this.owner = controller;
        this.argument = item;
    }
    public ActionClickListener(EdgePanelWindow window, View view) {
        this.action = 3;
        this.owner = window;
        this.argument = view;
    }


    @Override
    public final void onClick(View view) {
        // Code 3, and any value other than 0 to 2, takes the default branch.
        switch (action) {
            case 0: { // Leave the activity without keeping the changes
                EditWhatsAppPanelActivity activity = (EditWhatsAppPanelActivity) owner;
                Dialog dialog = (Dialog) argument;
                Log.e("TAG", "showDialog: ");
                dialog.dismiss();
                // Cleared before leaving, because EditWhatsAppClickListener shows the exit dialog
                // instead of going back while the flag is set.
                activity.hasChanges = false;
                activity.onBackPressed();
                break;
            }
            case 1: { // Forward the shortcut click to the adapter's listener
                AppAdapter adapter = (AppAdapter) owner;
                ShortcutItem shortcutItem = (ShortcutItem) argument;
                // The adapter's own context is passed along with the clicked item.
                adapter.listener.onItemClick(adapter.context, shortcutItem);
                break;
            }
            case 2: { // Open the file: images in the viewer, archives are refused, the rest with an external app
                DestinationController controller = (DestinationController) owner;
                DestinationItem item = (DestinationItem) argument;
                try {
                    // A null MIME type does nothing; getMimeType is called again for each test
                    // below.
                    if(DestinationItem.getMimeType(item) == null){
                        return;
                    }
                    // Only these three image types open in ImageViewActivity, which receives the
                    // file URI as the string extra imageUri.
                    if(DestinationItem.getMimeType(item).equals("image/jpeg") || DestinationItem.getMimeType(item).equals("image/jpg") || DestinationItem.getMimeType(item).equals("image/png")){

                        Intent intent = new Intent(controller.context, ImageViewActivity.class);
                        Uri selectedImage = Uri.fromFile(item.file);
                        Log.d("TAG", "imageUri: " + selectedImage);
                        intent.putExtra("imageUri", String.valueOf(selectedImage));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not
                        // an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        controller.context.startActivity(intent);

                    } else if (!DestinationItem.getMimeType(item).contains("archive")) {

                        EdgeHandleOverlay overlayWindow = OverlayService.overlayWindow;
                        // Without an overlay window, nothing opens and no toast is shown;
                        // otherwise the panel is hidden before the viewer starts.
                        if (overlayWindow != null) {

                            overlayWindow.panel.hidePanel();
                        } else {
                            break;
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Context context = controller.context;

                            // Other apps get a content URI from the FileProvider with authority
                            // package name plus .provider, and the read-permission flag below lets
                            // the chosen app open it.
                            Uri uri = FileProvider.getUriForFile(context, controller.context.getPackageName() + ".provider", item.file);
                            Log.e("TAG", "openFile: " + uri);
                            Log.e("TAG", "getMimeTypeFromFile: " + DestinationItem.getMimeType(item));

                            intent.setDataAndType(uri, DestinationItem.getMimeType(item));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            controller.context.startActivity(intent);
                        } catch (Exception e) {
                            Log.e("gallery", "Gallery " + e.toString());
                            Toast.makeText(controller.context, R.string.no_app_to_handle_file, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(controller.context, R.string.no_app_to_handle_file, Toast.LENGTH_SHORT).show();
                    }

                } catch (Resources.NotFoundException e) {
                    // Resource lookup failures show the exception message instead of the file.
                    Toast.makeText(controller.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            }
            default: { // Detach the view from the edge panel window
                EdgePanelWindow window = (EdgePanelWindow) owner;
                // argument holds the View given to the fourth constructor.
                window.detachView((View) argument);
                break;
            }
        }
    }
}
