/*
 * Composable row content that draws the label inside the sleep screen's cancel text button. While
 * the view state is in the measurement flow it shows the skip string, otherwise the cancel string,
 * in white regular text either way. The composer and changed flags come from the enclosing button,
 * and the whole body can be skipped when nothing it depends on changed.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText
import kotlin.jvm.functions.Function3

internal class SleepTrackingCancelLabel(val viewState: SleepTrackingViewState) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(
    p1: RowScope,
    p2: Composer,
    p3: Int,
  ) {
    // When the flags report unchanged inputs and the composer is skipping, the earlier output is
    // kept and no text is recomposed.
    if (p3 and 0x51 == 0x10 && p2.skipping) {
      p2.skipToGroupEnd()

      return
    }

    // Trace start and end are both guarded by the same check, so a trace section opens and closes
    // only together.
    if (isTraceInProgress()) {
      traceEventStart(
        
          -1624606066, p3, -1, "com.welvovia.claire.feature.tracking.sleep.SleepTrackingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SleepTrackingScreen.kt:335)")
    }
    DefaultRegularText(
      modifier = null,
      text = if (viewState.isInMeasurementFlow) stringResource(R.string.sleep_skip) else stringResource(R.string.sleep_cancel),
      textAlign = null,
      textColor = Color.White,
      textSize = 0L,
      isBold = false,
      composer = p2,
      changed = 3072,
      mask = 53
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
