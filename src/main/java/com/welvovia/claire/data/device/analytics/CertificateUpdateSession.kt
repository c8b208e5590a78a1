/*
 * Tracks one certificate update as an analytics session whose progress is kept in a
 * CertificateUpdateState and saved through storeState whenever a property setter changes it.
 * getUnfinishedInstance rebuilds a session from that saved state under the same key. start logs
 * the Start event. batteryLow ends the session through the base cancel path with a BatteryLow
 * event. fail reports the step and version. finish reports success only once expireDates is set.
 * The plain cancel and tryCancel overrides throw, so batteryLow is the only cancel route this
 * class offers.
 */
package com.welvovia.claire.data.device.analytics

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.analytics.AnalyticsSession
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.data.device.models.CertificateUpdateStep
import java.util.Locale

class CertificateUpdateSession(
    analytics: Analytics,
    preferences: AnalyticsSessionPreferences,
    override val state: CertificateUpdateState = CertificateUpdateState()
) : AnalyticsSession(analytics, preferences, sharedPreferenceKey, state) {

    var certificateUpdateStep: CertificateUpdateStep
        get() = state.certificateUpdateStep
        set(value) {
            // Returning early on an unchanged step avoids a redundant write, whereas the other two
            // setters store on every assignment.
            if (value == state.certificateUpdateStep) return
            state.certificateUpdateStep = value
            storeState()
        }

    var updateVersion: String?
        get() = state.updateVersion
        set(value) {
            state.updateVersion = value
            storeState()
        }

    var expireDates: List<String>?
        get() = state.expireDates
        set(value) {
            state.expireDates = value
            storeState()
        }

    public override fun start() {
        this.start(AnalyticsEvent.CertificateUpdate.Start)
    }

    /**
     * Cancelling without a reason is refused with UnsupportedOperationException; the Nothing
     * return type also tells callers the call never returns.
     */
    override fun cancel(): Nothing {
        throw UnsupportedOperationException()
    }

    override fun tryCancel(): Nothing {
        throw UnsupportedOperationException()
    }

    fun batteryLow() {
        this.cancel(AnalyticsEvent.CertificateUpdate.BatteryLow)
    }

    /**
     * With no explicit step, the failure is blamed on the last recorded step, which is
     * CONNECT_TO_DEVICE if no step was ever set.
     */
    override fun fail() {
        fail(certificateUpdateStep)
    }

    /**
     * Locale.ROOT keeps lowercasing independent of the device locale, so CONNECT_TO_DEVICE is
     * always sent as "connect_to_device"; a null version is sent as an empty string.
     */
    fun fail(updateStep: CertificateUpdateStep) {
        this.fail(
            AnalyticsEvent.CertificateUpdate.Failed(
                updateStep.name.lowercase(Locale.ROOT),
                updateVersion ?: ""
            )
        )
    }

    override fun finish() {
        logFinish()
    }

    /**
     * If expireDates is null, no Succeeded event is logged and the base finish is never called.
     */
    private fun logFinish() {
        expireDates?.let { times ->
            this.finish(AnalyticsEvent.CertificateUpdate.Succeeded(times))
        }
    }

    class CertificateUpdateState : State() {
        var certificateUpdateStep: CertificateUpdateStep = CertificateUpdateStep.CONNECT_TO_DEVICE
        var updateVersion: String? = null
        var expireDates: List<String>? = null
    }

    companion object {
        private const val sharedPreferenceKey = "CERTIFICATE_UPDATE_SESSION"

        fun getUnfinishedInstance(
            analytics: Analytics,
            preferences: AnalyticsSessionPreferences
        ): CertificateUpdateSession? {
            // Yields null when nothing is stored under the key; otherwise the new session resumes
            // with the stored step, version and dates.
            return preferences.loadState<CertificateUpdateState>(sharedPreferenceKey, CertificateUpdateState::class.java)
                ?.let { loadedState ->
                    CertificateUpdateSession(analytics, preferences, loadedState)
                }
        }
    }
}
