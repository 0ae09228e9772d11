// Stands in for colorpicker's ColorPickerDialog internals as R8 named them (the served 1.1.0 keeps
// them package-private): the transparency text, the palette adapter, the shades layout and the
// colour that the copied transparency listener reads and writes.
package com.jaredrummler.android.colorpicker;

import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class d_2 {
  public TextView y0;
  public Palette v0;
  public LinearLayout w0;
  public int q0;

  // The palette adapter: its colours as g
  public abstract static class Palette extends BaseAdapter {
    public int[] g;
  }
}
