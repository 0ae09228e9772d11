/*
 * Copies one DestinationItem to a path in the background and then refreshes the file panel. The
 * constructor works out the target file and cancels the task at once if that target already
 * exists. doInBackground calls FileOperations.copyTo. After the base class's handling,
 * onPostExecute resets the controller's filter and selection, reloads its current folder and hides
 * the file manager dialog. The controller is held weakly, so a pending copy does not keep it
 * alive.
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

public class CopyToDestinationTask extends FileOperationTask {
    public static final String TAG = CopyToDestinationTask.class.getCanonicalName();
    public final DestinationItem fileItem;
    public File destination;
    public final WeakReference<MainPanelController> activityRef;

    public CopyToDestinationTask(MainPanelController mainPanelController, Context context, final ResultCallback<Boolean> callback,
                                 final DestinationItem fileItem, String dest) {
        super(context, callback);
        Log.e(TAG, "setDestination: " + dest);
        // Copying the file "a.txt" into the existing folder "/sdcard/Docs" gives
        // "/sdcard/Docs/a.txt". A directory item, or a dest that is not an existing directory, is
        // used as given.
        this.destination = new File(dest);
        // A plain file copied into a directory keeps its own name
        if (this.destination.isDirectory()
                && !fileItem.isDirectory) {
            this.destination =
                    new File(this.destination.getAbsolutePath() + File.separator + fileItem.name);
        }

        // The Toast needs a thread with a Looper, so the task must be built on the main thread;
        // cancel(true) flags the task as cancelled before it runs.
        if (destination.exists()) {
            Toast.makeText(context, "File Already Exist", Toast.LENGTH_SHORT).show();
            cancel(true);
        }

        this.activityRef = new WeakReference<>(mainPanelController);
        this.fileItem = fileItem;
    }

    @Override
    public Boolean doInBackground(final Void... voids) {
        try {
            return FileOperations.copyTo(fileItem, destination);
        } catch (final FileOperationException auException) {
            Log.wtf(TAG, "This should not happen here!", auException);
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // A controller released while the copy ran has no folder or dialog left to update.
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
