/*
 * Enumerates the onboarding states a user can be in, from unauthenticated through verification and
 * setup steps to onboarding completed.
 */
package com.welvovia.claire.data.user.models

enum class OnboardingState {
    UNAUTHENTICATED,
    SHOULD_COMPLETE_ACCOUNT_VERIFICATION,
    SHOULD_FINISH_ONBOARDING_AFTER_ACCOUNT_CREATION,
    SHOULD_COMPLETE_GPS_REGISTRATION,
    SHOULD_COMPLETE_STEP_TRACKING,
    SHOULD_SET_STEP_TRACKING_GOAL,
    SHOULD_ASK_FOR_FITBIT,
    SHOULD_COMPLETE_PUSH,
    ONBOARDING_COMPLETED
}
