/*
 * Turns a transparency seek bar into alpha for the color picker. Each progress change updates the
 * percentage label, then gives a new alpha to the adapter's swatch colors, to every shade panel in
 * shadesLayout and to picker.color, keeping each one's RGB. Each panel stores its first border
 * color in its own tag, so that color can come back once the alpha rises above 165. The two
 * touch-tracking callbacks do nothing.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogInternals;

import calnodex.sidebar.edge.panel.R;

import java.util.Locale;

public class ColorAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ColorPickerDialogInternals picker;

    public ColorAlphaSeekListener(ColorPickerDialogInternals picker) {
        this.picker = picker;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView percentText = picker.transparencyPercText;
        // The percentage is truncated, not rounded: progress 64 gives 6400 / 255 = 25.09, shown as
        // "25%", and progress 255 gives "100%".
        percentText.setText(String.format(Locale.ENGLISH, "%d%%", (int) (progress * 100.0 / 255.0)));
        // The seek bar shows transparency, so alpha is its inverse
        final int alpha = 255 - progress;
        // Alpha is replaced rather than multiplied, so moving the bar back and forth never
        // compounds. The array is changed in place, which is why the adapter is notified after the
        // loop.
        for (int idx = 0; idx < picker.adapter.colors.length; idx++) {
            final int storedColor = picker.adapter.colors[idx];
            final int red = Color.red(storedColor);
            final int green = Color.green(storedColor);
            final int blue = Color.blue(storedColor);
            picker.adapter.colors[idx] = Color.argb(alpha, red, green, blue);
        }
        picker.adapter.notifyDataSetChanged();
        // Every child of shadesLayout must be a FrameLayout holding both ids, or the cast or the
        // later calls on the found views fail.
        for (int j = 0; j < picker.shadesLayout.getChildCount(); j++) {
            final FrameLayout panel = (FrameLayout) picker.shadesLayout.getChildAt(j);
            final ColorPanelView panelView = panel.findViewById(R.id.cpv_color_panel_view);
            final ImageView panelImageView = panel.findViewById(R.id.cpv_color_image_view);
            // Remember the original border color the first time
            if (panel.getTag() == null) {
                panel.setTag(panelView.getBorderColor());
            }
            final int panelColor = panelView.getColor();
            final int panelRed = Color.red(panelColor);
            final int panelGreen = Color.green(panelColor);
            final int panelBlue = Color.blue(panelColor);
            final int color = Color.argb(alpha, panelRed, panelGreen, panelBlue);
            // Progress 64 gives alpha 191, which is above 165, so the saved border comes back.
            // From progress 90 (alpha 165) on toward full transparency, the border takes the
            // panel's color made fully opaque.
            panelView.setBorderColor(alpha <= 165 ? color | 0xFF000000 : (int) panel.getTag());
            // Only panels tagged true get their image tinted: white when above 165 and ColorUtils.calculateLuminance
            // gives under 0.65, black otherwise.
            if (panelView.getTag() != null && (boolean) panelView.getTag()) {
                if (alpha > 165 && androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.65) {
                    panelImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                } else {
                    panelImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                }
            }
            // The panel color is set last, after the border and tint have been worked out from its
            // old RGB.
            panelView.setColor(color);
        }
        // picker.color gets the same alpha with its RGB kept.
        final int pickerRed = Color.red(picker.color);
        final int pickerGreen = Color.green(picker.color);
        final int pickerBlue = Color.blue(picker.color);
        picker.color = Color.argb(alpha, pickerRed, pickerGreen, pickerBlue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
