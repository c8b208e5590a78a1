/*
 * Tracks one device discovery as an analytics session. Every event it logs carries the starting
 * point stored in DeviceDiscoveryState. The starting point is read from state on each call, and
 * each assignment is saved with storeState. getUnfinishedInstance restores a session from state
 * saved under DEVICE_DISCOVERY. start, cancel, tryCancel, finish and both fail methods therefore
 * need the state to already hold a non-null starting point. If it is null, the getter's !! throws
 * NullPointerException before any event is built.
 */
package com.welvovia.claire.data.device.analytics

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSession
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint

class DeviceDiscoverySession(
    analytics: Analytics,
    preferences: AnalyticsSessionPreferences,
    override val state: DeviceDiscoveryState = DeviceDiscoveryState()
) : AnalyticsSession(analytics, preferences, sharedPreferenceKey, state) {

    private var discoveryStartingPoint: DeviceDiscoveryStartingPoint
        get() = state.discoveryStartingPoint!!
        set(value) {
            state.discoveryStartingPoint = value
            storeState()
        }

    public override fun start() {
        this.start(
            DeviceDiscovery.Started(
                discoveryStartingPoint
            )
        )
    }

    /**
     * Returns whatever the base tryCancel reports, so callers can tell whether the cancel event
     * was actually logged.
     */
    override fun tryCancel(): Boolean = this.tryCancel(
        DeviceDiscovery.Cancelled(
            discoveryStartingPoint
        )
    )

    override fun cancel() {
        this.cancel(
            DeviceDiscovery.Cancelled(discoveryStartingPoint)
        )
    }

    override fun finish() {
        this.finish(
            DeviceDiscovery.Finished(
                discoveryStartingPoint
            )
        )
    }

    /**
     * The no-argument fail sends a fixed message, so these failures differ from explicit
     * fail(errorMessage) calls only by that text.
     */
    override fun fail() {
        this.fail("Failure event after crash")
    }

    fun fail(errorMessage: String) {
        this.fail(
            DeviceDiscovery.Failed(
                discoveryStartingPoint, errorMessage
            )
        )
    }

    class DeviceDiscoveryState : State() {
        /**
         * Nullable here so the state can be created empty and filled or loaded later; the
         * session's getter enforces non-null on use.
         */
        var discoveryStartingPoint: DeviceDiscoveryStartingPoint? = null
    }

    companion object {
        const val sharedPreferenceKey = "DEVICE_DISCOVERY"

        fun getUnfinishedInstance(
            analytics: Analytics,
            preferences: AnalyticsSessionPreferences
        ): DeviceDiscoverySession? {
            // Yields null when no state is stored under the key, meaning there is no unfinished
            // discovery to resume.
            return preferences.loadState<DeviceDiscoveryState>(sharedPreferenceKey, DeviceDiscoveryState::class.java)
                ?.let { loadedState ->
                    DeviceDiscoverySession(analytics, preferences, loadedState)
                }
        }
    }
}
