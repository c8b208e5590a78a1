/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {

  public enum AxisDependency { LEFT, RIGHT }

  private final AxisDependency dependency;
  private boolean drawZeroLine;

  public YAxis(AxisDependency dependency) {
    this.dependency = dependency;
  }

  public AxisDependency getAxisDependency() { return dependency; }

  public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

  public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
}
