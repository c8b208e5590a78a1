/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/** A series drawn as a line through its entries, optionally filled below. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

  public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

  private float lineWidth = 1f;
  private boolean drawCircles = true;
  private boolean drawVerticalHighlight = true;
  private boolean drawHorizontalHighlight = true;
  private Mode mode = Mode.LINEAR;
  private boolean drawFilled;
  private Drawable fillDrawable;
  private int fillColor;
  private int fillAlpha = 85;
  private IFillFormatter fillFormatter;

  public LineDataSet(List<Entry> values, String label) {
    super(values, label);
    fillColor = getColor();
  }

  @Override public float getLineWidth() { return lineWidth; }

  /**
   * The width is stored unchanged and starts at 1, while the library starts at 2.5, clamps a set
   * width to 0..10 and converts it from dp to pixels.
   */
  public void setLineWidth(float width) { lineWidth = width; }

  public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

  public boolean isDrawCirclesEnabled() { return drawCircles; }

  public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlight = enabled; }

  public boolean isVerticalHighlightIndicatorEnabled() { return drawVerticalHighlight; }

  public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }

  public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlight; }

  public Mode getMode() { return mode; }

  public void setMode(Mode mode) { this.mode = mode; }

  public void setDrawFilled(boolean filled) { drawFilled = filled; }

  @Override public boolean isDrawFilledEnabled() { return drawFilled; }

  @Override public Drawable getFillDrawable() { return fillDrawable; }

  public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

  @Override public int getFillColor() { return fillColor; }

  public void setFillColor(int color) {
    fillColor = color;
    fillDrawable = null;
  }

  @Override public int getFillAlpha() { return fillAlpha; }

  public void setFillAlpha(int alpha) { fillAlpha = alpha; }

  @Override public IFillFormatter getFillFormatter() { return fillFormatter; }

  /**
   * A formatter here is null by default and after setting null, while the library falls back to
   * its default fill formatter in both cases.
   */
  public void setFillFormatter(IFillFormatter formatter) { fillFormatter = formatter; }
}
