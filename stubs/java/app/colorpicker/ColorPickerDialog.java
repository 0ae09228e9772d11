// Stands in for colorpicker's ColorPickerDialog.Builder as the settings listeners fill it: its constructor and
// fields are package-private in the served 1.1.0, so show(activity) hands them to the served builder's setters.
package app.colorpicker;

import androidx.fragment.app.FragmentActivity;

public final class ColorPickerDialog {

    public static final class Builder {
        /** Dialog type (1 = presets). */
        public int dialogType;
        /** Selected colour. */
        public int color;
        /** Dialog id passed back to the listener. */
        public int dialogId;
        /** Show the alpha slider. */
        public boolean showAlphaSlider;
        /** Allow the presets page. */
        public boolean allowPresets;

        public void show(FragmentActivity activity) {
            com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder().setDialogType(dialogType)
                    .setColor(color).setDialogId(dialogId).setShowAlphaSlider(showAlphaSlider).setAllowPresets(allowPresets)
                    .show(activity);
        }
    }
}
