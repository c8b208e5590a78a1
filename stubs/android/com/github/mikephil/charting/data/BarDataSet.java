/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

/** A series drawn as bars, one for each entry. */
public class BarDataSet extends DataSet<BarEntry> {
  private float barBorderWidth;
  private int barBorderColor = Color.BLACK;

  public BarDataSet(List<BarEntry> values, String label) {
    super(values, label);
  }

  public float getBarBorderWidth() { return barBorderWidth; }

  public void setBarBorderWidth(float width) { barBorderWidth = width; }

  public int getBarBorderColor() { return barBorderColor; }

  public void setBarBorderColor(int color) { barBorderColor = color; }
}
