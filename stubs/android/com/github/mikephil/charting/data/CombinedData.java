/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

/** Line and bar series drawn together. */
public class CombinedData extends ChartData<Object> {
  private LineData lineData;
  private BarData barData;

  public void setData(LineData data) {
    lineData = data;
  }

  public void setData(BarData data) {
    barData = data;
  }

  public LineData getLineData() { return lineData; }

  public BarData getBarData() { return barData; }
}
