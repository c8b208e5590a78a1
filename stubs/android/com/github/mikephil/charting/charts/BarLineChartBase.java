/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis and a y axis on each side: each data set is drawn against the axis it
 * depends on, over the axis range that is set, or else the range of the data. A tap selects the
 * entry nearest to it, which the marker then shows.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
  protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
  protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  private final Transformer leftTransformer = new Transformer(mViewPortHandler);
  private final Transformer rightTransformer = new Transformer(mViewPortHandler);
  private boolean scaleEnabled = true;
  private float[] offsets;
  private Highlight highlight;
  private Entry highlightedEntry;

  public BarLineChartBase(Context context) {
    this(context, null);
  }

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    mRenderer = createRenderer();
  }

  public YAxis getAxisLeft() { return mAxisLeft; }

  public YAxis getAxisRight() { return mAxisRight; }

  public YAxis getAxis(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
  }

  public Transformer getTransformer(YAxis.AxisDependency axis) {
    return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
  }

  public boolean isScaleEnabled() { return scaleEnabled; }

  /**
   * Only the flag is stored, and touches here never zoom, unlike MPAndroidChart, where enabled
   * scaling lets the user pinch-zoom the chart.
   */
  public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

  /** Fixed margins around the data, in pixels. */
  public void setViewPortOffsets(float left, float top, float right, float bottom) {
    offsets = new float[] {left, top, right, bottom};
    invalidate();
  }

  /** Every entry of the chart's data sets, each with the axis its set depends on. */
  protected abstract void collectEntries(List<Entry> entries, List<YAxis.AxisDependency> axes);

  @Override
  protected void drawChart(Canvas canvas) {
    // Without setViewPortOffsets the data fills the whole view, unlike MPAndroidChart, which then
    // computes its margins from the axis labels and legend.
    float[] o = offsets != null ? offsets : new float[] {0f, 0f, 0f, 0f};
    mViewPortHandler.setContent(o[0], o[1], getWidth() - o[2], getHeight() - o[3]);

    List<Entry> entries = new ArrayList<>();
    List<YAxis.AxisDependency> axes = new ArrayList<>();
    collectEntries(entries, axes);
    float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
    float[] yMin = {Float.MAX_VALUE, Float.MAX_VALUE}, yMax = {-Float.MAX_VALUE, -Float.MAX_VALUE};
    for (int i = 0; i < entries.size(); i++) {
      Entry e = entries.get(i);
      int a = axes.get(i).ordinal();
      xMin = Math.min(xMin, e.getX());
      xMax = Math.max(xMax, e.getX());
      yMin[a] = Math.min(yMin[a], e.getY());
      yMax[a] = Math.max(yMax[a], e.getY());
    }
    if (xMin == Float.MAX_VALUE) {
      xMin = 0f;
      xMax = 1f;
    }
    mXAxis.calculate(xMin, xMax);
    for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
      int a = axis.getAxisDependency().ordinal();
      axis.calculate(yMin[a] == Float.MAX_VALUE ? 0f : yMin[a], yMax[a] == -Float.MAX_VALUE ? 1f : yMax[a]);
      getTransformer(axis.getAxisDependency()).prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, axis.mAxisMinimum, axis.mAxisMaximum);
      axis.computeEntries(axis.mAxisMinimum, axis.mAxisMaximum);
    }

    mRenderer.drawData(canvas);
    drawAxisLabels(canvas, mAxisLeft);
    drawAxisLabels(canvas, mAxisRight);
    drawMarker(canvas);
  }

  private void drawAxisLabels(Canvas canvas, YAxis axis) {
    if (!axis.isEnabled()) return;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextSize(axis.getTextSize());
    paint.setColor(axis.getTextColor());
    if (axis.getTypeface() != null) paint.setTypeface(axis.getTypeface());
    boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
    float x = left ? mViewPortHandler.contentLeft() - 4f : mViewPortHandler.contentRight() + 4f;
    Transformer trans = getTransformer(axis.getAxisDependency());
    for (int i = 0; i < axis.mEntryCount; i++) {
      canvas.drawText(axis.getLabel(i), x, trans.yToPixel(axis.mEntries[i]) + paint.getTextSize() / 3f, paint);
    }
    if (axis.isDrawAxisLineEnabled()) {
      canvas.drawLine(left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
          left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), paint);
    }
  }

  private void drawMarker(Canvas canvas) {
    if (mMarker == null || highlight == null || highlightedEntry == null) return;
    Transformer trans = getTransformer(axisOfHighlight());
    mMarker.refreshContent(highlightedEntry, highlight);
    mMarker.draw(canvas, trans.xToPixel(highlightedEntry.getX()), trans.yToPixel(highlightedEntry.getY()));
  }

  private YAxis.AxisDependency axisOfHighlight() {
    List<Entry> entries = new ArrayList<>();
    List<YAxis.AxisDependency> axes = new ArrayList<>();
    collectEntries(entries, axes);
    int i = entries.indexOf(highlightedEntry);
    return i >= 0 ? axes.get(i) : YAxis.AxisDependency.LEFT;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isTouchEnabled() || mData == null) return false;
    if (event.getAction() == MotionEvent.ACTION_UP) {
      List<Entry> entries = new ArrayList<>();
      List<YAxis.AxisDependency> axes = new ArrayList<>();
      collectEntries(entries, axes);
      Entry nearest = null;
      float best = Float.MAX_VALUE;
      for (int i = 0; i < entries.size(); i++) {
        float d = Math.abs(getTransformer(axes.get(i)).xToPixel(entries.get(i).getX()) - event.getX());
        if (d < best) {
          best = d;
          nearest = entries.get(i);
        }
      }
      // Any ACTION_UP, even one that ends a drag, selects the nearest entry here, and so does a
      // repeat tap on the highlighted entry. MPAndroidChart highlights only on a single tap, and a
      // repeat tap there clears the highlight.
      highlightedEntry = nearest;
      highlight = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), 0);
      invalidate();
      performClick();
    }
    return true;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  public void clear() {
    highlight = null;
    highlightedEntry = null;
    super.clear();
  }

  protected static void addAll(DataSet<?> set, List<Entry> entries, List<YAxis.AxisDependency> axes) {
    for (Entry e : set.getValues()) {
      entries.add(e);
      axes.add(set.getAxisDependency());
    }
  }

  protected static void addAll(ILineDataSet set, List<Entry> entries, List<YAxis.AxisDependency> axes) {
    for (int i = 0; i < set.getEntryCount(); i++) {
      entries.add(set.getEntryForIndex(i));
      axes.add(set.getAxisDependency());
    }
  }
}
