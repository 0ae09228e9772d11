/*
 * Lets the user reorder panel items sideways by long-press dragging. While a row is dragged, its
 * card is highlighted white, and the white is cleared when the drag ends. onMove reorders the
 * adapter's items list in memory. clearView then saves the list as JSON in the default shared
 * preferences and destroys the adapter's panel if a config is set. Persistence and panel teardown
 * happen once per drag, not once per move.
 */
package list.sort;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.model.PanelItem;
import app.panel.adapter.PanelAdapter;
import app.prefs.CollectionStore;
import contacts.panel.VibrateRunnable;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;

public class WindowsDragCallback extends ItemTouchHelper.Callback {

  /**
   * This must be a PanelAdapter, because the drag methods cast it to reach its items, context,
   * config and view holder type.
   */
  public final WindowsSortable list;

  public WindowsDragCallback(WindowsSortable list) {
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
    // drag start and end
    int dragFlags = 48;
    int swipeFlags = 0;
    return makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView
      .ViewHolder source, RecyclerView.ViewHolder target) {
    // These are the adapter positions of the dragged card and of the card it is over.
    int fromPosition = source.getAdapterPosition();
    int toPosition = target.getAdapterPosition();
    PanelAdapter adapter = (PanelAdapter) list;
    // Adjacent swaps carry the dragged item to toPosition. Moving from 0 to 2 in [A,B,C] gives
    // [B,A,C] and then [B,C,A].
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(adapter.items, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(adapter.items, i, i - 1);
      }
    }
    // notify the adapter's observers that the item moved
    adapter.notifyItemMoved(fromPosition, toPosition);
    // Returning true accepts the move, so the dragged view is treated as being at its new slot.
    return true;
  }

  /**
   * This is left empty because swiping is disabled.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

  }


  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // 0 is the idle action state
    if (actionState != 0) {
      if (viewHolder instanceof PanelAdapter.PanelViewHolder) {
        PanelAdapter.PanelViewHolder myViewHolder = (PanelAdapter.PanelViewHolder) viewHolder;
        Vibrator vibrator = (Vibrator) ((PanelAdapter) list).context.getSystemService(
            Context.VIBRATOR_SERVICE);
        Handler handler = new Handler();
        // The vibration runs after this callback, on the looper of the current thread.
        handler.post(new VibrateRunnable(vibrator, 2));
        // The white highlight stays until clearView resets the card to 0, which is fully transparent.
        myViewHolder.card.setBackgroundColor(Color.WHITE);
      }
    }
  }


  @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // The superclass call restores the card's default drag state before the highlight is removed.
    super.clearView(recyclerView, viewHolder);

    if (viewHolder instanceof PanelAdapter.PanelViewHolder) {
      PanelAdapter.PanelViewHolder myViewHolder = (PanelAdapter.PanelViewHolder) viewHolder;
      PanelAdapter adapter = (PanelAdapter) list;
      myViewHolder.card.setBackgroundColor(0);

      ArrayList<PanelItem> recyclerListModel = adapter.items;
      // This overwrites the static CollectionStore.prefs field that other code may share.
      CollectionStore.prefs = PreferenceManager.getDefaultSharedPreferences(adapter.context);
      SharedPreferences.Editor prefsEditor = CollectionStore.prefs.edit();
      // A plain Gson without custom type adapters is used for panel items.
      Gson gson = new Gson();
      String myJson = gson.toJson(
          recyclerListModel);
      prefsEditor.remove("MyWindowsPref");
      prefsEditor.putString("MyWindowsPref", myJson);
      // The dragged order is saved under MyWindowsPref with an asynchronous apply.
      prefsEditor.apply();

      // Once the order is saved, the panel is destroyed if the adapter has a config; when config
      // is null, nothing more happens.
      if (adapter.config != null) {
        adapter.config.destroyPanel();
      }
    }
  }

  /**
   * This interface has no methods; implementors also have to be PanelAdapter instances.
   */
  public interface WindowsSortable {
  }
}
