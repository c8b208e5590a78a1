/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.animation;

/** How far the data is drawn, 0 to 1 along each axis; charts here draw at once, so always 1. */
public class ChartAnimator {

  public float getPhaseX() { return 1f; }

  public float getPhaseY() { return 1f; }
}
