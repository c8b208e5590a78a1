/*
 * Brings stored permission flags in line with permissions the system already grants, so the
 * onboarding steps for location, activity recognition and notifications are marked done. Each
 * check only ever sets flags to true; a denied permission leaves its flags as they were. It must
 * run in a coroutine because marking push as granted may call
 * userRepository.handleRegisterForPush.
 */
package com.welvovia.claire.feature.onboarding.permissions

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.data.user.UserRepository
import javax.inject.Inject

class SyncPermissionState @Inject constructor(
    private val userPreferences: UserPreferences,
    private val pushPreferences: PushPreferences,
    private val userRepository: UserRepository,
) {

    suspend operator fun invoke(context: Context) {
        // mark permissions that are already granted as registered and completed
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)
            setLocationPermissionGranted()
        // ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q). On older versions the
        // flags are set without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, ACTIVITY_RECOGNITION) == PermissionChecker.PERMISSION_GRANTED)
                setActivityRecognitionPermissionGranted()
        } else {
            setActivityRecognitionPermissionGranted() // do not ask for permission on Android 9 and older
        }
        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU). Below that, push is treated as
        // granted without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS) == PermissionChecker.PERMISSION_GRANTED)
                setPushPermissionGranted()
        } else {
            setPushPermissionGranted()
        }
    }

    private fun setLocationPermissionGranted() {
        userPreferences.isRegisteredForGpsTracking = true
        userPreferences.userCompletedRegisterForGpsTracking = true
    }

    private fun setActivityRecognitionPermissionGranted() {
        userPreferences.isRegisteredForStepTracking = true
        // Granting activity recognition also marks the step-goal step as completed.
        userPreferences.userCompletedStepTrackingGoal = true
        userPreferences.userCompletedRegisterForStepTracking = true
    }

    private suspend fun setPushPermissionGranted() {
        pushPreferences.userCompletedRegisterForPush = true
        pushPreferences.isRegisteredForPush = true
        // Registration runs only when the repository reports that it is needed.
        if (userRepository.shouldRegisterForPush())
            userRepository.handleRegisterForPush()
    }
}
