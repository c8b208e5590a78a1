/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.Arrays;
import java.util.List;

/** The line series of a chart. */
public class LineData extends ChartData<ILineDataSet> {

  public LineData(ILineDataSet... sets) {
    dataSets.addAll(Arrays.asList(sets));
  }

  public LineData(List<? extends ILineDataSet> sets) {
    dataSets.addAll(sets);
  }
}
