/*
 * Keeps the step-tracking settings, an enabled flag and a daily goal, in app preferences and syncs
 * them with the remote step tracker service. The getters read only the local preferences.
 * getSettings pulls from the server and overwrites the local values, and sendSettings pushes to
 * the server and then writes locally. toggleStepsTracking and setEnabled pair the new flag with
 * the locally stored goal and go through sendSettings. Both network paths need a participant id
 * from the user preferences and turn any thrown error into a Failure.
 */
package com.welvovia.claire.data.steps

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.GenericResult
import javax.inject.Inject
import javax.inject.Named

class StepSettingsRepositoryImpl @Inject constructor(networkConfig: NetworkConfig,
                                                     networkChecker: ConnectivityInterceptor.NetworkChecker,
                                                     @Named("APP") private val appPreferences: Preferences,
                                                     private val userPreferences: UserPreferences,
                                                     private val authenticator: Authenticator)
    : StepSettingsRepository {

    /**
     * Built lazily, so no service client is created until the first network call.
     */
    private val service: StepTrackingService by lazy { StepTrackingService.create(networkConfig, networkChecker, authenticator) }

    //Step tracking

    override fun isTrackingEnabled(): Boolean =
            appPreferences.get("STEPS_HAS_ENABLED_TRACKING", false)

    private fun setTrackingEnabled(isEnabled: Boolean) =
            appPreferences.set("STEPS_HAS_ENABLED_TRACKING", isEnabled)

    override val stepGoal: Int
        get() = appPreferences.get("STEPS_GOAL", 0)

    private fun setStepGoal(stepGoal: Int) =
            appPreferences.set("STEPS_GOAL", stepGoal)

    //Service implementation
    override fun updateSettings(settings: StepSettings?) {
        // A null settings object resets both values to the same defaults the getters fall back to:
        // disabled and goal 0.
        setTrackingEnabled(settings?.isEnabled ?: false)
        setStepGoal(settings?.stepsGoal ?: 0)
    }

    /**
     * The flag is flipped from the local value, but the local value changes only once the server
     * accepts the new settings, so a failed call leaves tracking unchanged.
     */
    override suspend fun toggleStepsTracking(): GenericResult<StepSettings> =
        setEnabled(!isTrackingEnabled())

    override suspend fun setEnabled(enabled: Boolean): GenericResult<StepSettings> =
            sendSettings(StepSettings(enabled, stepGoal))

    override suspend fun getSettings(): GenericResult<StepSettings> =
            when (val participantId = userPreferences.participantId) {
                // Fails before any network request when no participant is known.
                null -> GenericResult.Failure(IllegalStateException("No participantId"))
                else ->
                    try {
                        // Whatever the server returns replaces the local flag and goal.
                        service.getStepSettings(participantId).let {
                            updateSettings(it)
                            GenericResult.Success(it)
                        }
                    } catch (error: Throwable) {
                        Log.error("Failed to get settings", error)
                        GenericResult.Failure(error)
                    }
            }

    override suspend fun sendSettings(settings: StepSettings): GenericResult<StepSettings> =
            when (val participantId = userPreferences.participantId) {
                null -> GenericResult.Failure(IllegalStateException("No participantId"))
                else ->
                    try {
                        // The save call returns nothing, so the settings that were sent are stored
                        // and returned, and only when the call did not throw.
                        service.saveStepSettings(participantId, settings).let {
                            updateSettings(settings)
                            GenericResult.Success(settings)
                        }
                    } catch (error: Throwable) {
                        Log.error("Failed to send settings", error)
                        GenericResult.Failure(error)
                    }
            }
}
