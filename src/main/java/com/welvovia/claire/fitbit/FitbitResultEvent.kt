/*
 * Defines the single event the Fitbit result screen emits, which asks to restart Fitbit setup.
 */
package com.welvovia.claire.fitbit

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.fitbit.FitbitAuthModel

sealed interface FitbitResultEvent : Event {
    data class RetryFitbitSetup(val fitbitAuthModel: FitbitAuthModel) : FitbitResultEvent
}
