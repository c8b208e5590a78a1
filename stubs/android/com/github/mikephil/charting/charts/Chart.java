/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that draws chart data, or a text while it has none. */
public abstract class Chart<T extends ChartData<?>> extends View {
  protected T mData;
  protected final ChartAnimator mAnimator = new ChartAnimator();
  protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
  protected final XAxis mXAxis = new XAxis();
  protected final Legend mLegend = new Legend();
  protected final Description mDescription = new Description();
  protected DataRenderer mRenderer;
  protected IMarker mMarker;
  protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String noDataText = "No chart data available.";
  private boolean touchEnabled = true;

  public Chart(Context context) {
    this(context, null);
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
    mInfoPaint.setColor(Color.rgb(247, 189, 51));
    mInfoPaint.setTextAlign(Paint.Align.CENTER);
    mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
  }

  public T getData() { return mData; }

  /**
   * Only stores the data and asks for a redraw, whereas the library's setData also works out the
   * value range and the view offsets and notifies the chart before drawing.
   */
  public void setData(T data) {
    mData = data;
    invalidate();
  }

  public void clear() {
    mData = null;
    invalidate();
  }

  public String getNoDataText() { return noDataText; }

  public void setNoDataText(String text) { noDataText = text; }

  public XAxis getXAxis() { return mXAxis; }

  public Legend getLegend() { return mLegend; }

  public Description getDescription() { return mDescription; }

  public boolean isTouchEnabled() { return touchEnabled; }

  public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

  public ChartAnimator getAnimator() { return mAnimator; }

  public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

  public DataRenderer getRenderer() { return mRenderer; }

  /** A null renderer puts back the chart's own. */
  public void setRenderer(DataRenderer renderer) {
    // The library ignores a null renderer and keeps the current one, while here null brings back
    // the chart's own renderer from createRenderer.
    mRenderer = renderer == null ? createRenderer() : renderer;
  }

  public IMarker getMarker() { return mMarker; }

  public void setMarker(IMarker marker) { mMarker = marker; }

  protected abstract DataRenderer createRenderer();

  /** Draws the data; called only when there is some. */
  protected abstract void drawChart(Canvas canvas);

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mData == null) {
      if (!noDataText.isEmpty()) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
      return;
    }
    drawChart(canvas);
    if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setTextAlign(Paint.Align.RIGHT);
      paint.setTextSize(mDescription.getTextSize());
      paint.setColor(mDescription.getTextColor());
      canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
    }
  }
}
