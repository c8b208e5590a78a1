/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps values of an x range and a y range onto the content area of a chart, y growing upwards. */
public class Transformer {
  private final ViewPortHandler viewPortHandler;
  private float xMin;
  private float xRange = 1f;
  private float yMin;
  private float yRange = 1f;

  public Transformer(ViewPortHandler viewPortHandler) {
    this.viewPortHandler = viewPortHandler;
  }

  public void prepare(float xMin, float xMax, float yMin, float yMax) {
    this.xMin = xMin;
    this.xRange = xMax - xMin == 0f ? 1f : xMax - xMin;
    this.yMin = yMin;
    this.yRange = yMax - yMin == 0f ? 1f : yMax - yMin;
  }

  public float xToPixel(float x) {
    return viewPortHandler.contentLeft() + (x - xMin) / xRange * (viewPortHandler.contentRight() - viewPortHandler.contentLeft());
  }

  public float yToPixel(float y) {
    return viewPortHandler.contentBottom() - (y - yMin) / yRange * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
  }

  /** Maps x, y pairs in place. */
  public void pointValuesToPixel(float[] pts) {
    for (int i = 0; i + 1 < pts.length; i += 2) {
      pts[i] = xToPixel(pts[i]);
      pts[i + 1] = yToPixel(pts[i + 1]);
    }
  }

  /** Maps a rectangle given in values (top is the larger y) in place. */
  public void rectValueToPixel(RectF r) {
    float left = xToPixel(r.left);
    float right = xToPixel(r.right);
    float top = yToPixel(r.top);
    float bottom = yToPixel(r.bottom);
    r.set(left, Math.min(top, bottom), right, Math.max(top, bottom));
  }
}
