/*
 * Runs one measurement as an analytics session whose state, a procedure id, is kept under a fixed
 * preferences key and can be rebuilt by getUnfinishedInstance. Each lifecycle method hands the
 * base session a Measurement event carrying the current procedureId. The specific fail methods add
 * one detailed event after the generic one. Plain cancel and tryCancel are blocked, so cancelling
 * through this class needs a reason.
 */
package com.welvovia.claire.feature.measurement

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.analytics.AnalyticsSession
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.data.device.wificonnectivity.ShutdownReason

class MeasurementSession(
    private val analytics: Analytics,
    preferences: AnalyticsSessionPreferences,
    override val state: MeasurementState = MeasurementState()
) : AnalyticsSession(
    analytics,
    preferences,
    sharedPreferenceKey,
    state
) {
    companion object {
        const val sharedPreferenceKey = "MEASUREMENT_SESSION"

        fun getUnfinishedInstance(
            analytics: Analytics,
            preferences: AnalyticsSessionPreferences
        ): MeasurementSession? {
            // Returns null when nothing is stored under the key, so there is no run to resume;
            // otherwise the session wraps the loaded state.
            val state = preferences.loadState<MeasurementState>(sharedPreferenceKey, MeasurementState::class.java) ?: return null

            return MeasurementSession(analytics, preferences, state)
        }
    }

    class MeasurementState : AnalyticsSession.State() {
        var procedureId: String? = null
    }

    var procedureId: String?
        get() {
            return state.procedureId
        }
        set(value) {
            state.procedureId = value

            // Saved on every assignment, so the stored state matches the id that later events
            // carry.
            storeState()
        }

    override fun start() {
        start(AnalyticsEvent.Measurement.Start(procedureId))
    }

    override fun fail() {
        fail(AnalyticsEvent.Measurement.Failed(procedureId))
    }

    fun failConnectionTimeout() {
        // Base fail runs first, so the generic Failed event comes before the detailed one; the
        // other fail variants keep the same order.
        fail()

        analytics.trackEvent(AnalyticsEvent.Measurement.FailedConnectionTimeout(procedureId))
    }

    fun failUserTimeout() {
        fail()

        analytics.trackEvent(AnalyticsEvent.Measurement.FailedUserTimeout(procedureId))
    }

    fun failDeviceCommunication(errorMessage: String) {
        fail()

        analytics.trackEvent(
            AnalyticsEvent.Measurement.FailedDeviceCommunication(
                procedureId,
                errorMessage = errorMessage
            )
        )
    }

    fun failDeviceShutDown(reason: ShutdownReason) {
        fail()

        // With no else branch, the when must cover every ShutdownReason, so a new reason needs its
        // own event here before this compiles.
        val event = when (reason) {
            ShutdownReason.UserAction -> AnalyticsEvent.Measurement.ShutDownUserAction(procedureId)
            ShutdownReason.LowBattery -> AnalyticsEvent.Measurement.ShutDownLowBattery(procedureId)
        }
        analytics.trackEvent(event)
    }

    override fun finish() {
        finish(AnalyticsEvent.Measurement.Finished(procedureId))
    }

    override fun cancel(): Nothing {
        // Blocked in favour of tryCancel(reason), whose event records why the run stopped.
        throw UnsupportedOperationException()
    }

    fun tryCancel(reason: MeasurementCancellationReason): Boolean {
        // The reason's value goes into the Cancelled event; the Boolean is whatever the base
        // tryCancel returns.
        return tryCancel(AnalyticsEvent.Measurement.Cancelled(procedureId, reason.value))
    }

    override fun tryCancel(): Nothing {
        throw UnsupportedOperationException()
    }
}
