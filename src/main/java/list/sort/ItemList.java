package list.sort;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.model.PanelItem;
import app.prefs.CollectionStore;
import app.ui.toolspanel.ToolsPanelAdapter;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import contacts.panel.VibrateRunnable;

/**
 * Lets the user drag the tools of the tools list (ToolsPanelAdapter) into a new order. On drop the
 * order is saved under "MyToolsPanels" and the overlay panel is destroyed, so it is rebuilt with
 * the new order the next time it shows.
 */
public class ItemList extends ItemTouchHelper.Callback {

    public final ItemListener list;

    public ItemList(ItemListener list) {
        this.list = list;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        ToolsPanelAdapter adapter = (ToolsPanelAdapter) list;
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapter.items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapter.items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            Vibrator vibrator = (Vibrator) ((ToolsPanelAdapter) list).context.getSystemService(Context.VIBRATOR_SERVICE);
            new Handler().post(new VibrateRunnable(vibrator, 2));
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ToolsPanelAdapter adapter = (ToolsPanelAdapter) list;
        // Each save moves that name to the end, so saving them all in list order leaves the
        // stored list in that order.
        for (PanelItem item : adapter.items) {
            CollectionStore.saveToolsPanel(item.name, adapter.context);
        }
        if (OverlayService.overlayWindow != null) {
            OverlayService.overlayWindow.panel.destroyPanel();
        }
    }

    public interface ItemListener {
    }
}
