/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range (set or taken from the data), its labels and lines. */
public abstract class AxisBase extends ComponentBase {
  /** The values labels are drawn for, worked out by {@link #computeEntries}. */
  public float[] mEntries = new float[0];
  public int mEntryCount;

  public float mAxisMinimum;
  public float mAxisMaximum;
  private boolean customAxisMin;
  private boolean customAxisMax;
  private float granularity = 1f;
  private int labelCount = 6;
  private boolean forceLabels;
  private boolean drawAxisLine = true;
  private boolean drawGridLines = true;
  private ValueFormatter valueFormatter;

  public float getAxisMinimum() { return mAxisMinimum; }

  public void setAxisMinimum(float min) {
    customAxisMin = true;
    mAxisMinimum = min;
  }

  public float getAxisMaximum() { return mAxisMaximum; }

  public void setAxisMaximum(float max) {
    customAxisMax = true;
    mAxisMaximum = max;
  }

  /** Takes the range of the data for the ends that were not set. */
  public void calculate(float dataMin, float dataMax) {
    if (!customAxisMin) mAxisMinimum = dataMin;
    if (!customAxisMax) mAxisMaximum = dataMax;
  }

  public float getGranularity() { return granularity; }

  public void setGranularity(float granularity) { this.granularity = granularity; }

  public void setLabelCount(int count, boolean force) {
    labelCount = count;
    forceLabels = force;
  }

  public int getLabelCount() { return labelCount; }

  public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

  public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

  public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

  public boolean isDrawGridLinesEnabled() { return drawGridLines; }

  public ValueFormatter getValueFormatter() { return valueFormatter; }

  public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

  /**
   * Label values for the range min..max: exactly labelCount evenly spaced values when forced,
   * else values on multiples of the granularity, at most labelCount of them.
   */
  public void computeEntries(float min, float max) {
    int count = Math.max(labelCount, 2);
    float range = max - min;
    if (forceLabels || range <= 0f) {
      mEntries = new float[count];
      for (int i = 0; i < count; i++) mEntries[i] = min + range * i / (count - 1);
    } else {
      float step = Math.max(granularity, range / (count - 1));
      float first = (float) Math.ceil(min / step) * step;
      int n = (int) Math.floor((max - first) / step) + 1;
      mEntries = new float[Math.max(n, 0)];
      for (int i = 0; i < mEntries.length; i++) mEntries[i] = first + step * i;
    }
    mEntryCount = mEntries.length;
  }

  /** The text of label i, through the value formatter when there is one. */
  public String getLabel(int i) {
    float value = mEntries[i];
    if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
    return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
  }
}
