/*
 * Declares access to step-tracking settings: the suspend calls that fetch, enable, toggle or send
 * settings return StepSettings wrapped in GenericResult, while updateSettings, isTrackingEnabled
 * and stepGoal are synchronous.
 */
package com.welvovia.claire.data.steps

import com.welvovia.claire.core.utils.GenericResult

interface StepSettingsRepository {
    fun updateSettings(settings: StepSettings?)
    suspend fun getSettings() : GenericResult<StepSettings>

    suspend fun setEnabled(enabled: Boolean) : GenericResult<StepSettings>
    suspend fun toggleStepsTracking() : GenericResult<StepSettings>
    fun isTrackingEnabled(): Boolean
    val stepGoal: Int
    suspend fun sendSettings(settings: StepSettings): GenericResult<StepSettings>

}
