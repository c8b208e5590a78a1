/*
 * Tracks a Wi-Fi setup analytics session whose only extra state is an attempt counter, held in a
 * WifiSetupState that is persisted under a fixed preferences key. A session is either built fresh
 * or rebuilt from stored state by getUnfinishedInstance, so the count carries over into a resumed
 * session. Each start adds one attempt, and each ending call wraps the current count in the
 * matching WifiSetup event.
 */
package com.welvovia.claire.feature.wificonnect

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.analytics.AnalyticsSession
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences

class WifiSetupSession(
    analytics: Analytics,
    preferences: AnalyticsSessionPreferences,
    override val state: WifiSetupState = WifiSetupState(),
) : AnalyticsSession(analytics, preferences, sharedPreferenceKey, state) {
    companion object {
        const val sharedPreferenceKey = "WIFI_SETUP_SESSION"

        fun getUnfinishedInstance(
            analytics: Analytics,
            preferences: AnalyticsSessionPreferences
        ): WifiSetupSession? {
            // Yields null when nothing is stored under the key; otherwise wraps the loaded state,
            // with its saved attempts, in a new session.
            return preferences.loadState<WifiSetupState>(
                sharedPreferenceKey,
                WifiSetupState::class.java
            )?.let { state ->
                WifiSetupSession(
                    analytics,
                    preferences,
                    state
                )
            }
        }
    }

    class WifiSetupState : State() {
        var attempts = 0
    }

    var attempts: Int
        get() = state.attempts
        /**
         * Every write calls storeState, so the persisted state never lags behind the counter.
         */
        private set(value) {
            state.attempts = value
            storeState()
        }

    override fun start() {
        super.start(null)
        // For example, a restored session with 2 attempts becomes 3 once it is started again.
        attempts += 1
    }

    // A successful setup has to be finished with its duration.
    override fun finish(): Nothing {
        // Declared as returning Nothing, so code after a call to the no-argument finish is
        // unreachable.
        throw UnsupportedOperationException()
    }

    fun finish(duration: Long) {
        finish(AnalyticsEvent.WifiSetup.Succeeded(attempts, duration))
    }

    override fun tryCancel(): Boolean {
        // Returns whatever the base tryCancel reports for the Cancelled event carrying the current
        // attempt count.
        return tryCancel(AnalyticsEvent.WifiSetup.Cancelled(attempts))
    }

    override fun cancel() {
        cancel(AnalyticsEvent.WifiSetup.Cancelled(attempts))
    }

    override fun fail() {
        fail(AnalyticsEvent.WifiSetup.Failed(attempts))
    }
}
