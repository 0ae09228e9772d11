/*
 * Callback pair: a picked color with its position, and a changed active color.
 */
package app.colorpicker;

public interface ColorSelectionListener {
    void onColorPicked(int pickedColor, int pos);
    void onColorChanged(int activeColor);
}
