/*
 * Holds three fixed int arrays, each in ascending order; 2130968905 appears in swatchAttrs and
 * panelAttrs, and 2130968907 in swatchAttrs and pickerAttrs.
 */
package app.colorpicker;

public final class ColorPickerAttrs {
    public static final int[] swatchAttrs = {
            2130968905,
            2130968907,
            2130968914
    };

    public static final int[] panelAttrs = {
            2130968903,
            2130968904,
            2130968905,
            2130968915
    };

    public static final int[] pickerAttrs = {
            2130968901,
            2130968902,
            2130968906,
            2130968907,
            2130968908,
            2130968909,
            2130968910,
            2130968911,
            2130968912,
            2130968913
    };
}
