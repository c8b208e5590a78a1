package com.welvovia.claire.core.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * A base for analytics sessions. Takes care that every session is ended (finished, cancelled, or failed) exactly once, at the same time correctly reports that state to the
 * analytics backend.
 * Protects the session state against race conditions and saves it in the [AnalyticsSessionPreferences].
 */
abstract class AnalyticsSession(
        private val analytics: Analytics,
        private val preferences: AnalyticsSessionPreferences,
        private val statePreferenceKey: String,
        open val state: State = State(),
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failing action from cancelling the scope and later actions.
     */
    private val sessionJob = SupervisorJob()
    /**
     * Serializes launched actions so each flag check and the changes after it run with no other
     * action in between.
     */
    private val mutex = Mutex()

    override val coroutineContext: CoroutineContext get() = Dispatchers.Default + sessionJob

    var isActive: Boolean
        get() = state.isActive
        /**
         * Every flag change is written to preferences at once, so setting two flags stores the
         * state twice.
         */
        private set(value) {
            state.isActive = value
            storeState()
        }

    var isCancelled: Boolean
        get() = state.isCancelled
        private set(value) {
            state.isCancelled = value
            storeState()
        }

    var isFailed: Boolean
        get() = state.isFailed
        private set(value) {
            state.isFailed = value
            storeState()
        }

    var isFinished: Boolean
        get() = state.isFinished
        private set(value) {
            state.isFinished = value
            storeState()
        }

    abstract fun start()

    /**
     * Starts the session.
     *
     * @param event The event to be sent to the backend for starting the session, which can be null if the session should be started silently.
     */
    protected fun start(event: AnalyticsEvent?) {
        launchWithLock {
            // Starting an active session again sends no second start event.
            if (isActive) {
                return@launchWithLock
            }

            isActive = true

            event?.let { analytics.trackEvent(it) }
        }
    }

    abstract fun tryCancel(): Boolean

    /**
     * Tries to cancel the session and returns immediately whether the cancellation was successful.
     *
     * @param event The event to be sent to the backend for cancelling the session.
     * @return True if the session was either cancelled or has been cancelled before, and false if it is not active.
     */
    protected fun tryCancel(event: AnalyticsEvent): Boolean {
        // Flags are read without the lock, so actions still queued are not reflected in the
        // result.
        if (!isActive) {
            return false
        }

        if (isCancelled) {
            return true
        }

        // Returns before the event is tracked; the launched block rechecks isActive so a session
        // ended meanwhile gets no cancel event.
        launchWithLock {
            if (isActive) {
                isActive = false
                isCancelled = true

                analytics.trackEvent(event)

                // The stored entry is removed once the session ends; the in-memory flags keep the
                // end state.
                clearState()
            }
        }

        return true
    }

    abstract fun cancel()

    /**
     * Cancels the session.
     *
     * @param event The event to be sent to the backend for cancelling the session.
     */
    protected fun cancel(event: AnalyticsEvent) {
        launchWithLock {
            // Checked under the lock, after a start queued before it; an inactive session, also one
            // already cancelled, sends no cancel event.
            if (!isActive) {
                return@launchWithLock
            }

            isActive = false
            isCancelled = true

            analytics.trackEvent(event)

            clearState()
        }
    }

    abstract fun fail()

    /**
     * Fails the session.
     *
     * @param event The event to be sent to the backend for failing the session.
     */
    protected fun fail(event: AnalyticsEvent) {
        launchWithLock {
            if (!isActive) {
                // An inactive session sends no event but still drops any stored state.
                clearState()

                return@launchWithLock
            }

            isActive = false
            isFailed = true

            analytics.trackEvent(event)

            clearState()
        }
    }

    abstract fun finish()

    /**
     * Finishes the session.
     *
     * @param event The event to be sent to the backend for finishing the session.
     */
    protected fun finish(event: AnalyticsEvent) {
        launchWithLock {
            if (!isActive) {
                clearState()

                return@launchWithLock
            }

            isActive = false
            isFinished = true

            analytics.trackEvent(event)

            clearState()
        }
    }

    /**
     * Fire-and-forget: the action runs later on Dispatchers.Default and the caller does not wait
     * for it.
     */
    private fun launchWithLock(action: () -> Unit) {
        launch {
            mutex.withLock(action = action)
        }
    }

    protected fun storeState() {
        preferences.storeState(statePreferenceKey, state)
    }

    private fun clearState() {
        preferences.clearState(statePreferenceKey)
    }

    /**
     * Open so subclasses can add fields; it is stored and loaded as one object under the session's
     * key.
     */
    open class State {

        var isActive: Boolean = false
        var isCancelled: Boolean = false
        var isFailed: Boolean = false
        var isFinished: Boolean = false
    }
}
