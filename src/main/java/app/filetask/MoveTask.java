/*
 * Moves one DestinationItem into a folder in the background, optionally under a new name. It then
 * refreshes the file panel the way the copy task does: clears the filter, empties the selection,
 * reloads the current folder and hides the file manager dialog. The constructor builds the target
 * path and cancels the task, with a toast, when dest is empty or the target exists. Both checks
 * run on the calling thread, which must be able to show a Toast.
 */
package app.filetask;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import calnodex.sidebar.edge.panel.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.ResultCallback;
import app.exception.FileOperationException;
import filter.FilterType;
import app.model.DestinationItem;
import app.panel.MainPanelController;

public class MoveTask extends FileOperationTask {

    public static final String TAG = MoveTask.class.getCanonicalName();
    public final DestinationItem fileItem;
    public final File destination;
    public final WeakReference<MainPanelController> activityRef;

    public MoveTask(MainPanelController mainPanelController, final Context context,
                    final ResultCallback<Boolean> callback,
                    final DestinationItem fileItem, String dest, String destinationFileOrDirectoryName) {
        super(context, callback);
        this.fileItem = fileItem;
        this.activityRef = new WeakReference<>(mainPanelController);

        try {
            // An empty dest only cancels the task; the target is still built below, as "/"
            // followed by the name.
            if (dest.isEmpty()) {
                Toast.makeText(context, R.string.err_empty_input, Toast.LENGTH_SHORT).show();
                cancel(true);
            }
        } catch (Exception index) {
            index.printStackTrace();
        }
        // A given name replaces the item's own, so the move can also rename: dest "/sdcard/Music"
        // with name "b.mp3" gives "/sdcard/Music/b.mp3", while null keeps the file's own name.
        // Unlike the copy task, a name is always appended, even for directories.
        if (destinationFileOrDirectoryName != null) {
            destination = new File(dest + "/" + destinationFileOrDirectoryName);
        } else {
            destination = new File(new StringBuilder(dest + "/")
                    .append(fileItem.file.getName())
                    .toString());
        }

        Log.e(TAG, "Move to this destination: " + destination);

        if (destination.exists()) {
            Toast.makeText(context, "File Already Exist", Toast.LENGTH_SHORT).show();
            cancel(true);
        }
    }

    @Override
    public Boolean doInBackground(final Void... voids) {
        try {
            // A FileOperationException is logged and reported as false rather than thrown.
            return FileOperations.moveTo(fileItem, destination);
        } catch (final FileOperationException auException) {
            Log.e(TAG, "This should not happen here!", auException);
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        Log.e(TAG, "onPostExecute: ");
        // A controller released while the move ran has no folder or dialog left to update.
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().navigationState.filterType = FilterType.NONE;
        activityRef.get().navigationState.selectedItems = new CopyOnWriteArrayList<>();
        activityRef.get().loadDirectory(activityRef.get().currentPath);
        MainPanelController controller = this.activityRef.get();
        controller.loadDirectory(controller.currentPath);
        activityRef.get().rootView.findViewById(R.id.fileManagerDialog).setVisibility(View.GONE);
    }
}
