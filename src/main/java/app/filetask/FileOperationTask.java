/*
 * Narrows CallbackAsyncTask to a Boolean result and hands only the callback up to it.
 */
package app.filetask;

import android.content.Context;

import app.callback.ResultCallback;
import app.task.CallbackAsyncTask;

public abstract class FileOperationTask extends CallbackAsyncTask<Boolean> {

    public FileOperationTask(final Context context, final ResultCallback<Boolean>
            callback) {
        super(callback);
    }
}
