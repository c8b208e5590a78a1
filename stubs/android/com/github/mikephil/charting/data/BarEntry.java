/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

/** One bar; a stacked bar holds its parts in yVals and their sum as y. */
public class BarEntry extends Entry {
  private final float[] yVals;

  public BarEntry(float x, float y) {
    super(x, y);
    yVals = null;
  }

  public BarEntry(float x, float[] vals) {
    super(x, sum(vals));
    yVals = vals;
  }

  private static float sum(float[] vals) {
    float s = 0f;
    for (float v : vals) s += v;
    return s;
  }

  public float[] getYVals() { return yVals; }
}
