/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the data of a chart. */
public abstract class DataRenderer {
  protected final ChartAnimator mAnimator;
  protected final ViewPortHandler mViewPortHandler;
  protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
    mAnimator = animator;
    mViewPortHandler = viewPortHandler;
  }

  public abstract void drawData(Canvas c);
}
