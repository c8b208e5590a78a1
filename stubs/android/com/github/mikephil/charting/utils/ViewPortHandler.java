/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The part of the chart view the data is drawn in. */
public class ViewPortHandler {
  private final RectF content = new RectF();

  public void setContent(float left, float top, float right, float bottom) {
    content.set(left, top, right, bottom);
  }

  public RectF getContentRect() { return content; }

  public float contentLeft() { return content.left; }

  public float contentRight() { return content.right; }

  public float contentTop() { return content.top; }

  public float contentBottom() { return content.bottom; }
}
