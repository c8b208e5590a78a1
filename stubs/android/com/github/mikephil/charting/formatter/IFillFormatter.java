/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** The y value down to which a filled line is filled. */
public interface IFillFormatter {
  float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
