package app.colorpicker;

import androidx.fragment.app.FragmentActivity;

/**
 * The colour picker's builder as the settings listeners fill it: public fields, then b(activity)
 * shows the picker of colorpicker 1.1.0 with them.
 */
public final class ColorPickerDialog {

    public static final class Builder {
        /** Dialog type (1 = presets). */
        public int b;
        /** Selected colour. */
        public int d;
        /** Dialog id passed back to the listener. */
        public int e;
        /** Show the alpha slider. */
        public boolean f;
        /** Allow the presets page. */
        public boolean g;

        public void b(FragmentActivity activity) {
            com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder().setDialogType(b)
                    .setColor(d).setDialogId(e).setShowAlphaSlider(f).setAllowPresets(g)
                    .show(activity);
        }
    }
}
