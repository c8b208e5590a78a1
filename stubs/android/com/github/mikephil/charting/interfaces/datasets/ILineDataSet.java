/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IFillFormatter;

/** What the line renderer reads of a line data set. */
public interface ILineDataSet {
  int getEntryCount();

  Entry getEntryForIndex(int index);

  int getColor();

  float getLineWidth();

  YAxis.AxisDependency getAxisDependency();

  boolean isDrawFilledEnabled();

  Drawable getFillDrawable();

  int getFillColor();

  int getFillAlpha();

  IFillFormatter getFillFormatter();
}
