// Stands in for colorpicker's ColorPickerDialog internals (the served 1.1.0 keeps them
// package-private): the transparency text, the palette adapter, the shades layout and the
// colour that the copied transparency listener reads and writes.
package com.jaredrummler.android.colorpicker;

import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorPickerDialogInternals {
  public TextView transparencyPercText;
  public PaletteAdapter adapter;
  public LinearLayout shadesLayout;
  public int color;

  // The palette adapter (ColorPaletteAdapter): its colours
  public abstract static class PaletteAdapter extends BaseAdapter {
    public int[] colors;
  }
}
