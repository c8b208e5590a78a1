/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each bar entry as a rectangle from 0 (or the axis bottom) up to its value. */
public class BarChartRenderer extends DataRenderer {
  protected final BarDataProvider mChart;
  protected final Paint mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = chart;
    mBarBorderPaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public void drawData(Canvas c) {
    BarData data = mChart.getBarData();
    if (data == null) return;
    // Every data set is drawn here, hidden ones included, whereas MPAndroidChart skips any set
    // whose isVisible() is false.
    for (int i = 0; i < data.getDataSetCount(); i++) {
      drawDataSet(c, data.getDataSets().get(i), i);
    }
  }

  protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
    float halfWidth = mChart.getBarData().getBarWidth() / 2f;
    mRenderPaint.setColor(dataSet.getColor());
    mBarBorderPaint.setColor(dataSet.getBarBorderColor());
    mBarBorderPaint.setStrokeWidth(dataSet.getBarBorderWidth());
    RectF bar = new RectF();
    for (BarEntry e : dataSet.getValues()) {
      // A stacked entry is drawn as one bar spanning its first two y values, unlike
      // MPAndroidChart, which draws each stack segment in its own color.
      float[] parts = e.getYVals();
      float bottom = 0f;
      float top = e.getY() * mAnimator.getPhaseY();
      if (parts != null && parts.length > 1) {
        bottom = Math.min(parts[0], parts[1]);
        top = Math.max(parts[0], parts[1]);
      }
      bar.set(e.getX() - halfWidth, top, e.getX() + halfWidth, bottom);
      trans.rectValueToPixel(bar);
      if (bar.width() < 1f) bar.right = bar.left + 1f;
      c.drawRect(bar, mRenderPaint);
      if (dataSet.getBarBorderWidth() > 0f) c.drawRect(bar, mBarBorderPaint);
    }
  }
}
