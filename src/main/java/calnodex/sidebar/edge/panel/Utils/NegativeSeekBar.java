package calnodex.sidebar.edge.panel.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import helpers.SeekBarListener;

/**
 * SeekBar that support negative value
 *
 */
public class NegativeSeekBar extends AppCompatSeekBar {

    /**
     * Values run from minValue to maxValue, while the underlying progress runs from 0 to maxValue
     * - minValue. For example, -1000..1000 gives a progress max of 2000.
     */
    public int minValue = -1000;
    public int maxValue = 1000;

    public OnSeekBarChangeListener userSeekBarListener;

    public NegativeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered through super, because the override below only stores the caller's listener
        // and never replaces this one.
        super.setOnSeekBarChangeListener(new SeekBarListener(this));
        // Inflation sets the max before the fields above hold their values.
        super.setMax(maxValue - minValue);
    }

    /**
     * set minValue of seek value
     * @param min new minimum
     */
    @Override
    public void setMin(int min){
        minValue = min;
        super.setMax(maxValue-min);
    }


    /**
     * set maxValue of seek value
     * @param max new maximum
     */
    @Override
    public void setMax(int max){
        maxValue = max;
        super.setMax(max-minValue);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener){
        userSeekBarListener = listener;
    }
}
