/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import java.util.ArrayList;
import java.util.List;

/** Entries of one series, drawn in one colour against one of the y axes. */
public abstract class DataSet<T extends Entry> {
  private final List<T> values;
  private final String label;
  private int color = Color.rgb(140, 234, 255);
  private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
  private boolean drawValues = true;

  public DataSet(List<T> values, String label) {
    this.values = values == null ? new ArrayList<>() : values;
    this.label = label;
  }

  public List<T> getValues() { return values; }

  public int getEntryCount() { return values.size(); }

  public T getEntryForIndex(int index) { return values.get(index); }

  public String getLabel() { return label; }

  public int getColor() { return color; }

  public void setColor(int color) { this.color = color; }

  public YAxis.AxisDependency getAxisDependency() { return axisDependency; }

  public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

  public void setDrawValues(boolean enabled) { drawValues = enabled; }

  public boolean isDrawValuesEnabled() { return drawValues; }

  /**
   * Worked out from the current entries on every call, while the library caches its minimum and
   * maximum, so entries changed directly in the list count there only after notifyDataSetChanged.
   */
  public float getYMin() {
    float min = Float.MAX_VALUE;
    for (T e : values) min = Math.min(min, e.getY());
    return min;
  }

  public float getYMax() {
    float max = -Float.MAX_VALUE;
    for (T e : values) max = Math.max(max, e.getY());
    return max;
  }

  public float getXMin() {
    float min = Float.MAX_VALUE;
    for (T e : values) min = Math.min(min, e.getX());
    return min;
  }

  public float getXMax() {
    float max = -Float.MAX_VALUE;
    for (T e : values) max = Math.max(max, e.getX());
    return max;
  }
}
