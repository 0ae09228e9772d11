package app.task;

import android.os.AsyncTask;

import app.callback.ResultCallback;

/**
 * Runs doInBackground off the main thread and hands its result to the callback on the main
 * thread. A cancelled task does not call it.
 */
public abstract class CallbackAsyncTask<T> extends AsyncTask<Void, Void, T> {
    public final ResultCallback<T> callback;

    public CallbackAsyncTask(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onPostExecute(T result) {
        callback.onResult(result);
    }
}
