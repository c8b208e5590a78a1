/*
 * Composable body of the single lazy-list item on the sleep tracking screen, stacking a subline,
 * the tracking date, sleep duration, bed and wake-up times, a quality selector, a spacer, a save
 * button and a cancel text button. Every shown value is read from the view state and date passed
 * in; user input leaves only through the stored callbacks or the caller's dialog flag. The time
 * and save handlers are remembered in composer slots, so the same wrapper object survives
 * recompositions until its callback instance changes.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType
import java.time.LocalDate
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * isPresentingDialog is mutable state owned by the caller; this class only ever writes true to it,
 * from the cancel button outside the measurement flow.
 */
internal class SleepTrackingItemContent(
  val trackingDate: LocalDate,
  val viewState: SleepTrackingViewState,
  val onTimeClicked: Function1<@[ParameterName(name = "sleepType")] SleepTrackingType, Unit>,
  val onSleepQualitySelected: Function1<@[ParameterName(name = "quality")] Int, Unit>,
  val onSaveButtonClicked: Function0<Unit>,
  val isPresentingDialog: MutableState<Boolean>,
  val onCancelButtonClicked: Function0<Unit>
) : Function3<LazyItemScope, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    p1: LazyItemScope,
    p2: Composer,
    p3: Int,
  ) {
    // With unchanged inputs and a skipping composer the previous item output is kept and none of
    // the children below are recomposed.
    if (p3 and 0x51 == 0x10 && p2.skipping) {
      p2.skipToGroupEnd()

      return
    }

    if (isTraceInProgress()) {
      traceEventStart(
        
          788663467, p3, -1, "com.welvovia.claire.feature.tracking.sleep.SleepTrackingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SleepTrackingScreen.kt:297)")
    }
      DefaultRegularText(
      modifier = null,
      text = stringResource(R.string.sleep_subline),
      textAlign = TextAlign.Center,
      textColor = Color.White,
      textSize = 0L,
      isBold = false,
      composer = p2,
      changed = 3072,
      mask = 49
    )
    // The date is formatted through getFullLocaleDate and gets 36dp of vertical padding,
    // separating it from the subline and the duration.
    DefaultRegularText(
      modifier = Modifier.padding(horizontal = 0.dp, vertical = 36.dp),
      text = trackingDate.getFullLocaleDate(),
      textAlign = TextAlign.Center,
      textColor = Color.White,
      textSize = TextSize.LARGE.sp,
      isBold = false,
      composer = p2,
      changed = 3078,
      mask = 32
    )
    SleepDurationItem(
      hours = viewState.sleepDurationHours,
      minutes = viewState.sleepDurationMinutes,
      composer = p2,
      changed = 0
    )
    // Remembered click handler, recreated only when onTimeClicked changes
    p2.startReplaceableGroup(-618313273)
    val timeClickedChanged = p2.changedInstance(onTimeClicked)
    var timeClickedAction = p2.rememberedValue()
    // On first composition the slot holds Composer.Empty, so a wrapper is built then and again
    // whenever changedInstance sees a different callback; otherwise the stored wrapper is reused
    // unchanged.
    if (timeClickedChanged || timeClickedAction == Composer.Empty) {
      timeClickedAction = TimeClickedAction(onTimeClicked)
      p2.updateRememberedValue(timeClickedAction)
    }
    p2.endReplaceableGroup()
    // The remembered slot is untyped, hence the cast back to a function taking a
    // SleepTrackingType.
    SleepTimeItems(
      bedTime = viewState.bedTime,
      wakeUpTime = viewState.wakeUpTime,
      onTimeClicked = timeClickedAction as Function1<SleepTrackingType, Unit>,
      composer = p2,
      changed = 72
    )
    // Unlike the time and save handlers, the quality callback is passed straight through without
    // being remembered.
    SleepQualityItem(
      linePosition = viewState.quality,
      onQualitySelected = onSleepQualitySelected,
      composer = p2,
      changed = 0
    )
    // An empty box with a 60dp minimum height acts as a vertical gap above the save button.
    Box(
      modifier = Modifier.defaultMinSize(minWidth = 0.dp, minHeight = 60.dp),
      composer = p2,
      changed = 6
    )
    // In the measurement flow the button reads save-and-continue; outside it, plain save.
    val saveButtonText = if (viewState.isInMeasurementFlow) stringResource(R.string.sleep_save_and_continue) else stringResource(R.string.sleep_save)
    // Remembered click handler, recreated only when onSaveButtonClicked changes
    p2.startReplaceableGroup(-618312578)
    val saveClickedChanged = p2.changedInstance(onSaveButtonClicked)
    var saveButtonAction = p2.rememberedValue()
    // Same remember rule as for the time handler, keyed on the onSaveButtonClicked instance.
    if (saveClickedChanged || saveButtonAction == Composer.Empty) {
      saveButtonAction = SaveButtonAction(onSaveButtonClicked)
      p2.updateRememberedValue(saveButtonAction)
    }
    p2.endReplaceableGroup()
    WhiteCapsuleButton(
      modifier = null,
      text = saveButtonText,
      isButtonDisabled = false,
      customTextSize = null,
      onClick = saveButtonAction as Function0<Unit>,
      composer = p2,
      changed = 0,
      mask = 13
    )
      // Cancel branches on the flow: in the measurement flow it calls onCancelButtonClicked
      // directly, otherwise it only sets isPresentingDialog to true and leaves any dialog to
      // whoever observes that state.
      TextButton(
      onClick = {
          if (viewState.isInMeasurementFlow) {
            onCancelButtonClicked.invoke()
          } else {
            isPresentingDialog.value = true
          }  },
      modifier = Modifier.padding(horizontal = 0.dp, vertical = 36.dp),
      enabled = false,
      shape = null,
      border = null,
      colors = null,
      elevation = null,
      contentPadding = null,
      interactionSource = null,
      content = composableLambda(p2, -1624606066, true, SleepTrackingCancelLabel(viewState)),
      composer = p2,
      changed = 805306416,
      mask = 508
    )
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

}
