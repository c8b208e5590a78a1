/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The bar series of a chart and the width of each bar, in x-axis units. */
public class BarData extends ChartData<BarDataSet> {
  private float barWidth = 0.85f;

  public BarData(BarDataSet... sets) {
    dataSets.addAll(Arrays.asList(sets));
  }

  public BarData(List<BarDataSet> sets) {
    dataSets.addAll(sets);
  }

  public float getBarWidth() { return barWidth; }

  public void setBarWidth(float width) { barWidth = width; }
}
