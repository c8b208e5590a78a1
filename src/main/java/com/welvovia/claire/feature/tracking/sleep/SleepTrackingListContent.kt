/*
 * Lazy-list builder for the sleep tracking screen that adds exactly one item, whose content is a
 * SleepTrackingItemContent built from all seven constructor values passed straight through. It
 * holds no state of its own; the dialog flag and callbacks are shared by reference with that item.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType
import java.time.LocalDate
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class SleepTrackingListContent(
  val trackingDate: LocalDate,
  val viewState: SleepTrackingViewState,
  val onTimeClicked: Function1<@[ParameterName(name = "sleepType")] SleepTrackingType, Unit>,
  val onSleepQualitySelected: Function1<@[ParameterName(name = "quality")] Int, Unit>,
  val onSaveButtonClicked: Function0<Unit>,
  val isPresentingDialog: MutableState<Boolean>,
  val onCancelButtonClicked: Function0<Unit>
) : Function1<LazyListScope, Unit> {
  override fun invoke(p1: LazyListScope) {
    // composableLambdaInstance wraps the item content under a fixed key so Compose can track and
    // restart it as one composable.
    p1.item(
      content = composableLambdaInstance(788663467, true, SleepTrackingItemContent(trackingDate,viewState, onTimeClicked,onSleepQualitySelected,onSaveButtonClicked,isPresentingDialog,onCancelButtonClicked))
    )
  }
}
