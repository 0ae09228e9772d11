/*
 * Shows the options menu for one File Manager row and carries out the chosen entry. onClick saves
 * the tapped view as anchor and shows four entries, with ids 0 to 3. onMenuItemClick gets the
 * EdgePanelWindow through the callback. It either stages the item with the pager adapter or passes
 * it to a click listener.
 */
package app.overlay;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.listeners.ActionClickListener;
import app.listeners.PanelActionListener;
import app.model.DestinationItem;

import calnodex.sidebar.edge.panel.R;

import filter.FilterType;

/**
 * The options button of a File Manager row: a menu to copy, move, rename or delete the item. Copy
 * and move keep the item as pending and show the Paste button, which pastes it into the folder
 * shown when it is tapped.
 */
public final class PanelItemClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    public final EdgePanelWindow.FolderCreateCallback callback;
    public final DestinationItem item;
    public final Context context;
    public final int index;
    /**
     * Set by onClick before the menu appears, so rename and delete start from the view that was
     * tapped.
     */
    public View anchor;

    public PanelItemClickListener(EdgePanelWindow.FolderCreateCallback callback, DestinationItem item,
                                  Context context, int index) {
        this.callback = callback;
        this.item = item;
        this.context = context;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        anchor = view;
        PopupMenu menu = new PopupMenu(context, view);
        // onMenuItemClick switches on these item ids. The order argument equals each id, so the
        // entries show in this order.
        menu.getMenu().add(0, 0, 0, R.string.copy);
        menu.getMenu().add(0, 1, 1, R.string.move);
        menu.getMenu().add(0, 2, 2, R.string.rename);
        menu.getMenu().add(0, 3, 3, R.string.delete);
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        EdgePanelWindow window = callback.window;
        switch (menuItem.getItemId()) {
            case 0:
            case 1:
                // Id 0 stages the item as COPY and id 1 as MOVE.
                window.pagerAdapter.addSelectedDestination(menuItem.getItemId() == 0 ? FilterType.COPY : FilterType.MOVE, item);
                View paste = window.panelView.findViewById(R.id.TxtPaste);
                // Every copy or move sets a new PanelActionListener, which replaces any earlier
                // one on the Paste view.
                paste.setOnClickListener(new PanelActionListener(callback));
                paste.setVisibility(View.VISIBLE);
                window.fileManagerFrame.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Id 2 (rename) uses the app.handlers listener. Id 3 (delete) falls to default,
                // which uses the app.listeners one. Both are run at once with the saved anchor.
                new app.handlers.ActionClickListener(callback, item).onClick(anchor);
                break;
            default:
                new ActionClickListener(callback, item).onClick(anchor);
                break;
        }
        // True for every id, so each click counts as handled.
        return true;
    }
}
