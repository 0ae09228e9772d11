/*
 * Lets the user reorder contacts by long-press dragging a row to the left or right, and saves the
 * new order when the drag ends. While the finger moves, onMove reorders the adapter's in-memory
 * contacts list and notifies the adapter. onSelectedChanged posts a vibration when the drag
 * starts. When the drag ends, clearView writes the whole list as JSON into the default shared
 * preferences and then destroys the overlay panel if one is set. Nothing is written to storage
 * until clearView runs.
 */
package list.sort;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import model.Contact;
import app.json.PackageInfoTypeAdapter;
import app.prefs.CollectionStore;
import contacts.panel.ContactsListAdapter;
import contacts.panel.VibrateRunnable;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ContactsDragCallback extends ItemTouchHelper.Callback {

  /**
   * This must be a ContactsListAdapter, because onMove, onSelectedChanged and clearView cast it to
   * that class to reach its contacts, context and overlayState.
   */
  public final ContactsSortable list;

  public ContactsDragCallback(ContactsSortable list) {
    this.list = list;
  }


  @Override
  public boolean isItemViewSwipeEnabled() {
    // Swiping is turned off and the swipe flags are zero, so a row can only be dragged, never
    // swiped away.
    return false;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    // A drag starts from a long press on any row, so no startDrag call is needed.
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
    // These are the adapter positions of the dragged row and of the row it is now over.
    int fromPosition = source.getAdapterPosition();
    int toPosition = target.getAdapterPosition();
    ContactsListAdapter adapter = (ContactsListAdapter) list;
    // Adjacent swaps carry the dragged item to its target while the rows in between shift by one.
    // For example, moving from 1 to 3 in [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B].
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(adapter.contacts, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(adapter.contacts, i, i - 1);
      }
    }
    // notify the adapter's observers that the item moved
    adapter.notifyItemMoved(fromPosition, toPosition);
    // Returning true accepts the move, so ItemTouchHelper treats the dragged view as being at
    // toPosition from now on.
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
      if (viewHolder instanceof ContactsListAdapter.ContactViewHolder) {
        ContactsListAdapter.ContactViewHolder myViewHolder = (ContactsListAdapter.ContactViewHolder) viewHolder;
        Vibrator vibrator = (Vibrator) ((ContactsListAdapter) list).context.getSystemService(Context.VIBRATOR_SERVICE);
        // A Handler created without an argument posts to the current thread's looper, so the
        // vibration runs after this callback returns.
        Handler handler = new Handler();
        handler.post(new VibrateRunnable(vibrator, 0));
      }
    }
  }


  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // The superclass call restores the row view's default drag state before the list is saved.
    super.clearView(recyclerView, viewHolder);

    if (viewHolder instanceof ContactsListAdapter.ContactViewHolder) {
      ContactsListAdapter.ContactViewHolder myViewHolder = (ContactsListAdapter.ContactViewHolder) viewHolder;

      ArrayList<Contact> contacts = ((ContactsListAdapter) list).contacts;
      Context context = ((ContactsListAdapter) list).context;
      // This replaces the static CollectionStore.prefs field, which other code can share, with the
      // default preferences for this context.
      CollectionStore.prefs = PreferenceManager.getDefaultSharedPreferences(context);

      SharedPreferences.Editor editor =
          CollectionStore.prefs.edit();
      Gson gson =
          new GsonBuilder()
              .registerTypeAdapter(PackageInfoTypeAdapter.class,
                  new PackageInfoTypeAdapter(context.getApplicationContext())).create();

      // The list is serialized in its current order, so the saved JSON matches the dragged order.
      String json = gson.toJson(contacts);
      editor.remove("MyContactsPref");
      editor.putString("MyContactsPref", json);
      // apply writes asynchronously, so finishing a drag does not wait on disk I/O.
      editor.apply();
      // The panel is destroyed only after the new order has been saved. If overlayState is null,
      // the method ends here.
      if (((ContactsListAdapter) list).overlayState != null) {
        ((ContactsListAdapter) list).overlayState.destroyPanel();
      }
    }
  }

  /**
   * This interface has no methods; an implementor is useful here only if it is also a
   * ContactsListAdapter.
   */
  public interface ContactsSortable {
  }
}
