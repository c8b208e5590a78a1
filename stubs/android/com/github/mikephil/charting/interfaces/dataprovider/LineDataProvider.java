/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/** A chart that shows line data. */
public interface LineDataProvider {
  LineData getLineData();

  Transformer getTransformer(YAxis.AxisDependency axis);

  YAxis getAxis(YAxis.AxisDependency axis);
}
