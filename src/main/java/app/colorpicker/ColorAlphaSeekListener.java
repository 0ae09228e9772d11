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
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        TextView percentText = picker.transparencyPercText;
        // Progress runs 0..255 as transparency; e.g. 128 shows (int)(128 * 100 / 255) = 50%.
        percentText.setText(String.format(Locale.ENGLISH, "%d%%", (int) (i * 100.0 / 255.0)));
        // The seek bar shows transparency, so alpha is its inverse
        final int alpha = 255 - i;
        // Each stored color keeps its RGB and only its alpha is replaced.
        for (int idx = 0; idx < picker.adapter.colors.length; idx++) {
            final int c = picker.adapter.colors[idx];
            final int r = Color.red(c);
            final int g = Color.green(c);
            final int b2 = Color.blue(c);
            picker.adapter.colors[idx] = Color.argb(alpha, r, g, b2);
        }
        picker.adapter.notifyDataSetChanged();
        for (int j = 0; j < picker.shadesLayout.getChildCount(); j++) {
            final FrameLayout panel = (FrameLayout) picker.shadesLayout.getChildAt(j);
            final ColorPanelView panelView = (ColorPanelView) panel.findViewById(R.id.cpv_color_panel_view);
            final ImageView panelImageView = (ImageView) panel.findViewById(R.id.cpv_color_image_view);
            // Remember the original border color the first time
            if (panel.getTag() == null) {
                panel.setTag(panelView.getBorderColor());
            }
            final int pc = panelView.getColor();
            final int r2 = Color.red(pc);
            final int g2 = Color.green(pc);
            final int b3 = Color.blue(pc);
            final int color = Color.argb(alpha, r2, g2, b3);
            // Up to alpha 165 the border is the panel color made fully opaque; above it, the
            // border saved in the tag comes back.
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
            panelView.setColor(color);
        }
        // picker.color gets the same alpha with its RGB kept.
        final int r3 = Color.red(picker.color);
        final int g3 = Color.green(picker.color);
        final int b4 = Color.blue(picker.color);
        picker.color = Color.argb(alpha, r3, g3, b4);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
