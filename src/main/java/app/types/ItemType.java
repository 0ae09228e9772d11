package app.types;

import app.callback.ResultCallback;

/**
 * Passed as the result callback of a rename (a MoveTask whose result nobody reads), so
 * onResult does nothing.
 */
public enum ItemType implements ResultCallback<Boolean> {
    FOLDER;

    @Override
    public void onResult(Boolean result) {
    }
}
