package app.base;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

/**
 * Saves an int setting shown by a seek bar as offset + progress; changed runs after each save,
 * released once the bar is let go.
 */
public class SettingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Context context;
    public final String key;
    public final int offset;
    public final Runnable changed;
    public final Runnable released;

    public SettingSeekListener(Context context, String key, int offset, Runnable changed, Runnable released) {
        this.context = context;
        this.key = key;
        this.offset = offset;
        this.changed = changed;
        this.released = released;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, offset + progress).apply();
        changed.run();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        released.run();
    }
}
