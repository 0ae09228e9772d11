package helpers;

import android.widget.SeekBar;

import calnodex.sidebar.edge.panel.Utils.NegativeSeekBar;

/**
 * The listener NegativeSeekBar keeps on itself: it hands every event to the listener the user
 * set, with the progress shifted back into minValue..maxValue (progress 0 is minValue).
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NegativeSeekBar bar;

    public SeekBarListener(NegativeSeekBar bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (bar.userSeekBarListener != null) {
            bar.userSeekBarListener.onProgressChanged(seekBar, progress + bar.minValue, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (bar.userSeekBarListener != null) {
            bar.userSeekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (bar.userSeekBarListener != null) {
            bar.userSeekBarListener.onStopTrackingTouch(seekBar);
        }
    }
}
