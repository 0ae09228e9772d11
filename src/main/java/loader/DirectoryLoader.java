package loader;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.callback.ResultCallback;
import app.model.DestinationItem;
import app.panel.PanelAdapter;
import app.task.CallbackAsyncTask;

/**
 * Lists one folder for the File Manager page off the main thread. The result is null when the
 * folder is empty or cannot be read.
 */
public class DirectoryLoader extends CallbackAsyncTask<ArrayList<DestinationItem>> {

    public final String path;

    /**
     * The adapter and the context are accepted but not kept; only the path and the callback are.
     */
    public DirectoryLoader(PanelAdapter adapter, Context context, String path,
                           ResultCallback<ArrayList<DestinationItem>> callback) {
        super(callback);
        this.path = path;
    }

    @Override
    public ArrayList<DestinationItem> doInBackground(Void... voids) {
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        ArrayList<DestinationItem> items = new ArrayList<>();
        for (File file : files) {
            items.add(new DestinationItem(file));
        }
        return items;
    }
}
