/* Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which the registry does not serve: only the members the app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** What a chart shows at the highlighted entry. */
public interface IMarker {
  MPPointF getOffset();

  void refreshContent(Entry e, Highlight highlight);

  void draw(Canvas canvas, float posX, float posY);
}
