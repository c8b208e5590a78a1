/*
 * Holds the sleep tracking screen's state as one immutable data class: dialog flags, loading and
 * saving flags, the entered duration, the two times and an optional quality; copy() yields changed
 * states.
 */
package com.welvovia.claire.feature.tracking.sleep

import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.data.sleep.SleepQuality
import java.time.LocalDateTime

/**
 * A default-built instance reads LocalDateTime.now() once for bedTime and once for wakeUpTime, so
 * the two times can differ slightly.
 */
data class SleepTrackingViewState(
    val isInMeasurementFlow  : Boolean                 = false,
    val shouldPresentDialogForSleepGoal: Boolean       = false,
    val sleepDurationHours   : Int                     = 0,
    val sleepDurationMinutes : Int                     = 0,
    val bedTime              : LocalDateTime           = LocalDateTime.now(),
    val wakeUpTime           : LocalDateTime           = LocalDateTime.now(),
    val quality              : SleepQuality?           = null,
    val dialogConfirmationForSleepDuration: DialogConfirmation? = null,
    val shouldPresentDialogForMissingSleepQuality: Boolean = false,
    val isLoading            : Boolean                 = false,
    val isSaving             : Boolean                 = false
)
