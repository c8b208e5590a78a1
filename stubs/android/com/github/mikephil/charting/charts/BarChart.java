/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import java.util.List;

/** A chart of bars. */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

  public BarChart(Context context) {
    super(context);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public BarData getBarData() { return mData; }

  @Override
  protected DataRenderer createRenderer() {
    return new BarChartRenderer(this, mAnimator, mViewPortHandler);
  }

  @Override
  protected void collectEntries(List<Entry> entries, List<YAxis.AxisDependency> axes) {
    for (BarDataSet set : mData.getDataSets()) addAll(set, entries, axes);
  }
}
