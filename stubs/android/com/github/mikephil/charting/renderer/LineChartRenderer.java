/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line data set as straight segments between its entries, filled below when asked. */
public class LineChartRenderer extends DataRenderer {
  protected final LineDataProvider mChart;

  public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(animator, viewPortHandler);
    mChart = chart;
    mRenderPaint.setStyle(Paint.Style.STROKE);
    mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
  }

  @Override
  public void drawData(Canvas c) {
    LineData data = mChart.getLineData();
    if (data == null) return;
    // Hidden data sets are drawn too, whereas MPAndroidChart skips any set whose isVisible() is
    // false.
    for (ILineDataSet set : data.getDataSets()) {
      if (set.getEntryCount() > 0) drawDataSet(c, set);
    }
  }

  protected void drawDataSet(Canvas c, ILineDataSet set) {
    Transformer trans = mChart.getTransformer(set.getAxisDependency());
    Path line = new Path();
    // Entries are always joined by straight segments and phaseX is ignored; the line mode (cubic,
    // stepped) that MPAndroidChart honours is never read here.
    for (int i = 0; i < set.getEntryCount(); i++) {
      Entry e = set.getEntryForIndex(i);
      float x = trans.xToPixel(e.getX());
      float y = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
      if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
    }
    if (set.isDrawFilledEnabled()) {
      float fillY = set.getFillFormatter() == null ? mChart.getAxis(set.getAxisDependency()).getAxisMinimum()
          : set.getFillFormatter().getFillLinePosition(set, mChart);
      float base = trans.yToPixel(fillY);
      Path fill = new Path(line);
      fill.lineTo(trans.xToPixel(set.getEntryForIndex(set.getEntryCount() - 1).getX()), base);
      fill.lineTo(trans.xToPixel(set.getEntryForIndex(0).getX()), base);
      fill.close();
      int save = c.save();
      c.clipPath(fill);
      Drawable drawable = set.getFillDrawable();
      if (drawable != null) {
        drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
            (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        drawable.draw(c);
      } else {
        c.drawColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
      }
      c.restoreToCount(save);
    }
    mRenderPaint.setColor(set.getColor());
    mRenderPaint.setStrokeWidth(set.getLineWidth() * Resources.getSystem().getDisplayMetrics().density);
    c.drawPath(line, mRenderPaint);
  }
}
