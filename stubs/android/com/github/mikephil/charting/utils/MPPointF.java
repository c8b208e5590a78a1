/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.utils;

/** A point in pixels. */
public class MPPointF {
  public float x;
  public float y;

  public MPPointF(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
