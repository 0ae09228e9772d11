/*
 * Lets the user reorder shortcut items in an AppListAdapter by long-press dragging in any
 * direction. onMove reorders the adapter's items list during the drag, and onSelectedChanged posts
 * a vibration when the drag starts. clearView clears the row background and then saves the items
 * as JSON in the default shared preferences. Which key it saves under depends on the adapter's
 * showLabels flag, so the two modes keep separate saved orders. Storage is written only when a
 * drag ends.
 */
package list.sort;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.installed.VibrateTask;
import app.json.PackageInfoTypeAdapter;
import app.model.ShortcutItem;
import app.prefs.CollectionStore;
import app.ui.appmenu.AppListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ShortcutDragCallback extends ItemTouchHelper.Callback {

  /**
   * This must be an AppListAdapter, because the drag methods cast it to reach its items, context,
   * showLabels flag and view holder type.
   */
  public final ShortcutSortable list;

  public ShortcutDragCallback(ShortcutSortable list) {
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
    // drag up, down, start and end
    int dragFlags = 51;
    int swipeFlags = 0;
    return makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView
      .ViewHolder source, RecyclerView.ViewHolder target) {
    // These are the adapter positions of the dragged row and of the row under it.
    int fromPosition = source.getAdapterPosition();
    int toPosition = target.getAdapterPosition();
    AppListAdapter adapter = (AppListAdapter) list;
    // The dragged item moves one slot per swap toward toPosition, so the items in between shift by
    // one. Moving from 2 to 0 in [A,B,C] gives [A,C,B] and then [C,A,B].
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
    // Returning true tells ItemTouchHelper that the move took effect.
    return true;
  }

  /**
   * This is left empty because no swipe direction is enabled.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

  }


  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // 0 is the idle action state
    if (actionState != 0) {
      if (viewHolder instanceof AppListAdapter.AppListViewHolder) {
        AppListAdapter.AppListViewHolder myViewHolder = (AppListAdapter.AppListViewHolder) viewHolder;
        Vibrator vibrator = (Vibrator) ((AppListAdapter) list).context.getSystemService(
            Context.VIBRATOR_SERVICE);
        Handler handler = new Handler();
        // This passes 1 to VibrateTask, while the other list callbacks pass 0 or 2.
        handler.post(new VibrateTask(vibrator, 1));
      }
    }
  }


  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // The superclass call resets the row's drag translation and elevation before the background
    // and the saved list are updated.
    super.clearView(recyclerView, viewHolder);

    if (viewHolder instanceof AppListAdapter.AppListViewHolder) {
      AppListAdapter.AppListViewHolder myViewHolder = (AppListAdapter.AppListViewHolder) viewHolder;
      // The background is reset to transparent when the drag ends, even though onSelectedChanged never set it
      // here.
      myViewHolder.rootView.setBackgroundColor(0);

      // When showLabels is true, the order is saved under MyWhatsAppShortcutPref; otherwise it is
      // saved under MyShortcutPref. Apart from the key, the two branches do the same thing.
      if (((AppListAdapter) list).showLabels) {
        ArrayList<ShortcutItem> recyclerListModel = ((AppListAdapter) list).items;
        // This replaces the static CollectionStore.prefs field with the default preferences for
        // the adapter's context.
        CollectionStore.prefs = PreferenceManager.getDefaultSharedPreferences(((AppListAdapter) list).context);
        SharedPreferences.Editor prefsEditor = CollectionStore.prefs.edit();
        Gson gson =
            new GsonBuilder()
                .registerTypeAdapter(PackageInfoTypeAdapter.class, new PackageInfoTypeAdapter(
                    ((AppListAdapter) list).context.getApplicationContext())).create();
        // The whole items list is serialized in its current, dragged order.
        String myJson = gson.toJson(
            recyclerListModel);
        prefsEditor.remove("MyWhatsAppShortcutPref");
        prefsEditor.putString("MyWhatsAppShortcutPref", myJson);
        // apply saves asynchronously, so the UI thread does not wait for the write.
        prefsEditor.apply();
      } else {
        ArrayList<ShortcutItem> recyclerListModel = ((AppListAdapter) list).items;
        // The same steps as the labelled branch, but writing to the key used when labels are
        // hidden.
        CollectionStore.prefs = PreferenceManager.getDefaultSharedPreferences(((AppListAdapter) list).context);
        SharedPreferences.Editor prefsEditor = CollectionStore.prefs.edit();
        Gson gson =
            new GsonBuilder()
                .registerTypeAdapter(PackageInfoTypeAdapter.class, new PackageInfoTypeAdapter(
                    ((AppListAdapter) list).context.getApplicationContext())).create();
        String myJson = gson.toJson(
            recyclerListModel);
        prefsEditor.remove("MyShortcutPref");
        prefsEditor.putString("MyShortcutPref", myJson);
        // The write happens in the background, so a read right after may briefly see the old value
        // in memory only if another editor interferes.
        prefsEditor.apply();
      }
    }
  }

  /**
   * This interface has no methods; the callback relies on the implementor being an AppListAdapter.
   */
  public interface ShortcutSortable {
  }
}
