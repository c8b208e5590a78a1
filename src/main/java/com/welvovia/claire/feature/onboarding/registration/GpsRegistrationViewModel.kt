/*
 * Records the user's answer to the GPS tracking onboarding prompt in UserPreferences and then
 * signals completion through isFinished.
 */
package com.welvovia.claire.feature.onboarding.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.auth.UserPreferences
import javax.inject.Inject

class GpsRegistrationViewModel @Inject constructor(
    private val userPreferences: UserPreferences
) : ViewModel() {

    val isFinished = MutableLiveData<Boolean>()

    fun accept() {
        userPreferences.isRegisteredForGpsTracking = true
        userPreferences.userCompletedRegisterForGpsTracking = true
        isFinished.value = true
    }

    /**
     * Declining marks the step completed without touching isRegisteredForGpsTracking, so whatever
     * value it had stays.
     */
    fun decline() {
        userPreferences.userCompletedRegisterForGpsTracking = true
        isFinished.value = true
    }

}
