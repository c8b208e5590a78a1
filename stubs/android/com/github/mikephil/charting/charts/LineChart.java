/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import java.util.List;

/** A chart of lines. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public LineData getLineData() { return mData; }

  @Override
  protected DataRenderer createRenderer() {
    return new LineChartRenderer(this, mAnimator, mViewPortHandler);
  }

  @Override
  protected void collectEntries(List<Entry> entries, List<YAxis.AxisDependency> axes) {
    for (ILineDataSet set : mData.getDataSets()) addAll(set, entries, axes);
  }
}
