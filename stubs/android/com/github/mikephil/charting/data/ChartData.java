/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows. */
public abstract class ChartData<T> {
  protected final List<T> dataSets = new ArrayList<>();

  public List<T> getDataSets() { return dataSets; }

  public int getDataSetCount() { return dataSets.size(); }
}
