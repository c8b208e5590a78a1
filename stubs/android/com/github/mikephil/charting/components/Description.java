/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.components;

/** A text drawn in the bottom right corner of the chart. */
public class Description extends ComponentBase {
  private String text = "";

  public String getText() { return text; }

  public void setText(String text) { this.text = text; }
}
