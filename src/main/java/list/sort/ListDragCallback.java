/*
 * Lets the user reorder selectable app items by long-press dragging in any direction, and saves
 * the result when the drag ends. onMove moves the item within the adapter's items list, and it
 * catches and prints any exception from that step while still reporting the move as done.
 * onSelectedChanged posts a vibration when a drag starts. clearView serializes the items to JSON
 * with a Gson that has a PackageInfo type adapter and stores it in the default shared preferences.
 * Unlike the contacts and windows callbacks, no panel is destroyed afterwards.
 */
package list.sort;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.installed.SelectableAppsAdapter;
import app.installed.VibrateTask;
import app.json.PackageInfoTypeAdapter;
import app.model.AppItem;
import app.prefs.CollectionStore;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ListDragCallback extends ItemTouchHelper.Callback {

  /**
   * This must be a SelectableAppsAdapter, because the drag methods cast it to that class to reach
   * its items and context.
   */
  public ListSortable list;


  public ListDragCallback(ListSortable list) {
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
    int fromPosition = source.getAdapterPosition();
    int toPosition = target.getAdapterPosition();
    // Each swap moves the dragged item one slot closer to toPosition. For example, moving from 3
    // to 0 in [A,B,C,D] gives [A,B,D,C], then [A,D,B,C], then [D,A,B,C].
    SelectableAppsAdapter adapter = (SelectableAppsAdapter) list;
    try {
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
    } catch (Exception e) {
      // If swapping or notifying fails, the trace is printed and the method still returns true.
      e.printStackTrace();
    }
    return true;
  }

  /**
   * This is left empty because swiping is disabled and the swipe flags are zero.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

  }


  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // 0 is the idle action state
    if (actionState != 0) {
      if (viewHolder instanceof SelectableAppsAdapter.SelectableAppHolder) {
        SelectableAppsAdapter.SelectableAppHolder myViewHolder = (SelectableAppsAdapter.SelectableAppHolder) viewHolder;
        Vibrator vibrator = (Vibrator) ((SelectableAppsAdapter) list).context.getSystemService(Context.VIBRATOR_SERVICE);
        Handler handler = new Handler();
        // The vibration is queued on the current thread's looper instead of running inside the
        // touch callback.
        handler.post(new VibrateTask(vibrator, 0));

      }
    }
  }


  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // The superclass call restores the row's default drag state first.
    super.clearView(recyclerView, viewHolder);

    if (viewHolder instanceof SelectableAppsAdapter.SelectableAppHolder) {
      SelectableAppsAdapter.SelectableAppHolder myViewHolder = (SelectableAppsAdapter.SelectableAppHolder) viewHolder;

      ArrayList<AppItem> recyclerListModel = ((SelectableAppsAdapter) list).items;
      Context context = ((SelectableAppsAdapter) list).context;
      // This overwrites the static CollectionStore.prefs field that other code may share.
      CollectionStore.prefs = PreferenceManager.getDefaultSharedPreferences(context);

      SharedPreferences.Editor prefsEditor = CollectionStore.prefs.edit();
      // Registering PackageInfoTypeAdapter for PackageInfo means any PackageInfo fields inside the
      // items are written through that adapter, which is built with the application context.
      Gson gson =
          new GsonBuilder().registerTypeAdapter(PackageInfo.class,
              new PackageInfoTypeAdapter(context.getApplicationContext())).create();

      // The saved JSON holds the items in their post-drag order under the MySharedPrefs key.
      String myJson = gson.toJson(recyclerListModel);
      prefsEditor.remove("MySharedPrefs");
      prefsEditor.putString("MySharedPrefs", myJson);
      prefsEditor.apply();
    }
  }

  /**
   * This interface has no methods; an implementor is useful here only if it is also a
   * SelectableAppsAdapter.
   */
  public interface ListSortable {
  }
}
