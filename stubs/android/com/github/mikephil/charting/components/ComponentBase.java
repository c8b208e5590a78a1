/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

/** A part of a chart that can be switched off, with the style of its text. */
public abstract class ComponentBase {
  private boolean enabled = true;
  private Typeface typeface;
  private float textSize = 10f * Resources.getSystem().getDisplayMetrics().density;
  private int textColor = Color.BLACK;

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public Typeface getTypeface() { return typeface; }

  public void setTypeface(Typeface typeface) { this.typeface = typeface; }

  /** The size in pixels; set in dp. */
  public float getTextSize() { return textSize; }

  public void setTextSize(float sizeDp) {
    textSize = sizeDp * Resources.getSystem().getDisplayMetrics().density;
  }

  public int getTextColor() { return textColor; }

  public void setTextColor(int color) { textColor = color; }
}
