/*
 * Runs FileOperations.delete on the held DestinationItem in the background and returns that
 * result. A FileOperationException is logged at the wtf level and becomes false. There is no
 * onPostExecute override here, so handling of the result is left to CallbackAsyncTask.
 */
package app.filetask;

import android.content.Context;
import android.util.Log;

import app.callback.ResultCallback;
import app.exception.FileOperationException;
import app.model.DestinationItem;

public class CopyTask extends FileOperationTask {

    public static final String TAG = CopyTask.class.getCanonicalName();
    public final DestinationItem fileItem;

    public CopyTask(final Context context,
                    final ResultCallback<Boolean> callback,
                    final DestinationItem fileItem) {
        super(context, callback);
        this.fileItem = fileItem;

    }

    @Override
    public Boolean doInBackground(final Void... voids) {
        try {
            return FileOperations.delete(fileItem);
        } catch (final FileOperationException auException) {
            Log.wtf(TAG, "This should not happen here!", auException);
            return false;
        }
    }


}
