/*
 * Tracks one firmware update as an analytics session whose step, target version and automatic
 * attempt count live in a FirmwareUpdateState shared with the base AnalyticsSession under the V2
 * key. The setters call storeState, and getUnfinishedInstance rebuilds a session from state loaded
 * under that key. The lifecycle methods each hand a FirmwareUpdate event to the matching
 * base-class call, and the Cancelled, Failed and Succeeded events carry the attempt count.
 */
package com.welvovia.claire.data.device.analytics

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.analytics.AnalyticsSession
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.data.device.models.FirmwareUpdateStep

class FirmwareUpdateSession(analytics: Analytics, preferences: AnalyticsSessionPreferences, override val state: FirmwareUpdateState = FirmwareUpdateState()) :  AnalyticsSession(analytics, preferences, sharedPreferenceKeyV2, state) {

    companion object {
        private const val sharedPreferenceKeyV1 = "FIRMWARE_UPDATE_SESSION"
        private const val sharedPreferenceKeyV2 = "FIRMWARE_UPDATE_SESSION_V2"

        /**
         * Returns null when nothing loads under the V2 key; the V1 key is cleared on every call,
         * whether or not V2 state exists.
         */
        fun getUnfinishedInstance(analytics: Analytics, preferences: AnalyticsSessionPreferences): FirmwareUpdateSession? {
            clearV1State(preferences)
            return preferences.loadState<FirmwareUpdateState>(sharedPreferenceKeyV2, FirmwareUpdateState::class.java)?.let { state -> FirmwareUpdateSession(analytics, preferences, state) }
        }

        private fun clearV1State(preferences: AnalyticsSessionPreferences) {
            preferences.clearState(sharedPreferenceKeyV1)
        }
    }

    var firmwareUpdateStep: FirmwareUpdateStep
        get() = state.firmwareUpdateStep
        set(value) {
            // Skips storeState when the step is unchanged, so repeated reports of the same step
            // add no extra storeState calls.
            if(value != state.firmwareUpdateStep) {
                state.firmwareUpdateStep = value
                storeState()
            }
        }

    var updateVersion: String?
        get() = state.updateVersion
        set(value) {
            state.updateVersion = value
            storeState()
        }


    /**
     * Attempts start at 1, so after the first retry the events report 2.
     */
    fun retryUpload() {
        state.automaticAttempts += 1
    }

    override fun start() {
        start(AnalyticsEvent.FirmwareUpdate.Start)
    }

    override fun tryCancel(): Boolean =
        tryCancel(AnalyticsEvent.FirmwareUpdate.Cancelled(state.automaticAttempts))

    override fun cancel() {
        cancel(AnalyticsEvent.FirmwareUpdate.Cancelled(state.automaticAttempts))
    }

    /**
     * Cancels with a BatteryLow event instead of Cancelled, so no attempt count is reported.
     */
    fun batteryLow() {
        cancel(AnalyticsEvent.FirmwareUpdate.BatteryLow)
    }

    override fun fail() {
        fail(firmwareUpdateStep)
    }

    /**
     * Reports the step by its lowercased constant name, so UPLOAD_FAILED becomes "upload_failed",
     * and reports a null updateVersion as an empty string.
     */
    fun fail(updateStep: FirmwareUpdateStep) {
        fail(
            AnalyticsEvent.FirmwareUpdate.Failed(
                failureState = updateStep.name.lowercase(),
                updateVersion = updateVersion ?: "",
                automaticRetries = state.automaticAttempts
            )
        )
    }

    override fun finish() {
        finish(
            AnalyticsEvent.FirmwareUpdate.Succeeded (
                updateVersion ?: "",
                state.automaticAttempts
            )
        )
    }

    class FirmwareUpdateState : AnalyticsSession.State() {

        var updateVersion: String? = null
        var firmwareUpdateStep: FirmwareUpdateStep = FirmwareUpdateStep.PREPARING
        var automaticAttempts: Int = 1
    }
}
