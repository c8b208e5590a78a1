/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import java.util.List;

/** A chart of lines and bars, drawn in the draw order. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider, BarDataProvider {

  public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

  private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

  public CombinedChart(Context context) {
    super(context);
  }

  public CombinedChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DrawOrder[] getDrawOrder() { return drawOrder; }

  public void setDrawOrder(DrawOrder[] order) {
    if (order != null && order.length > 0) drawOrder = order;
  }

  @Override
  public LineData getLineData() { return mData == null ? null : mData.getLineData(); }

  @Override
  public BarData getBarData() { return mData == null ? null : mData.getBarData(); }

  @Override
  protected DataRenderer createRenderer() {
    return new DataRenderer(mAnimator, mViewPortHandler) {
      private final LineChartRenderer lines = new LineChartRenderer(CombinedChart.this, mAnimator, mViewPortHandler);
      private final BarChartRenderer bars = new BarChartRenderer(CombinedChart.this, mAnimator, mViewPortHandler);

      @Override
      public void drawData(Canvas c) {
        // The order is read on every draw, and only its LINE and BAR items draw anything; the
        // library builds its renderers from the order when data is set and also draws bubble,
        // candle and scatter data.
        for (DrawOrder order : drawOrder) {
          if (order == DrawOrder.LINE) lines.drawData(c);
          else if (order == DrawOrder.BAR) bars.drawData(c);
        }
      }
    };
  }

  @Override
  protected void collectEntries(List<Entry> entries, List<YAxis.AxisDependency> axes) {
    if (getLineData() != null) for (ILineDataSet set : getLineData().getDataSets()) addAll(set, entries, axes);
    if (getBarData() != null) for (BarDataSet set : getBarData().getDataSets()) addAll(set, entries, axes);
  }
}
